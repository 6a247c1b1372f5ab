// Minecraft stand-in
package net.minecraft.world.entity.player;

import java.util.stream.IntStream;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public final Player f_35978_;

    public Inventory(Player player) {
        // The inventory holds only the 36 main slots, while Minecraft's inventory also holds armor
        // and offhand slots.
        super(36);
        f_35978_ = player;
    }

    public void add(ItemStack stack) {
        AbstractContainerMenu.moveInto(stack, IntStream.range(0, 36).mapToObj(slot -> new Slot(this, slot, 0, 0)).toList());
    }
}
