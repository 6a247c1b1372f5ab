// Minecraft stand-in
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    /**
     * Prints instead of drawing.
     */
    public void m_115123_(ItemStack stack, int x, int y) {
        if (Minecraft.m_91087_().drawing && !stack.m_41619_()) System.out.println("item " + stack + " at " + x + " " + y);
    }
}
