// Minecraft stand-in
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;

public class GuiComponent {
    public void m_93228_(PoseStack pose, int x, int y, int u, int v, int width, int height) {
        // Prints instead of drawing, unlike Minecraft.
        if (Minecraft.m_91087_().drawing) System.out.println("blit at " + x + " " + y + " from " + u + " " + v + " size " + width + " " + height);
    }
}
