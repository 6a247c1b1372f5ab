// Minecraft stand-in
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> items) {
        ListTag list = new ListTag();
        for (int slot = 0; slot < items.size(); slot++) {
            if (items.get(slot).m_41619_()) continue;
            CompoundTag item = new CompoundTag();
            item.putByte("Slot", (byte) slot);
            list.add(items.get(slot).save(item));
        }
        tag.m_128365_("Items", list);
        return tag;
    }

    public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items) {
        ListTag list = tag.m_128437_("Items", 10);
        for (int k = 0; k < list.size(); k++) {
            int slot = list.m_128728_(k).getByte("Slot") & 255;
            if (slot < items.size()) items.set(slot, ItemStack.of(list.m_128728_(k)));
        }
    }
}
