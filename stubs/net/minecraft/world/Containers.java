// Minecraft stand-in
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    public static void m_19002_(Level level, BlockPos pos, Container container) {
        for (int slot = 0; slot < container.m_6643_(); slot++) m_18992_(level, pos.x(), pos.y(), pos.z(), container.m_8020_(slot));
    }

    public static void m_18992_(Level level, double x, double y, double z, ItemStack stack) {
        // One copy of each stack is recorded, while Minecraft spawns item entities and splits the
        // stack into random-sized pieces.
        if (!stack.m_41619_()) level.drops.add(stack.m_41777_());
    }
}
