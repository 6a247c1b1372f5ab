// Minecraft stand-in
package net.minecraft.client.renderer.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemProperties {
    public static void register(Item item, ResourceLocation name, PropertyFunction function) {
        System.out.println("item property " + name + " on " + item + " = " + function.call(new ItemStack(item), null, null, 0));
    }

    public interface PropertyFunction {
        float call(ItemStack stack, Level level, Object entity, int seed);
    }
}
