// Minecraft stand-in
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.network.chat.Component;

public class Screen extends GuiComponent {
    /**
     * Set by Main, where Minecraft reads the keyboard.
     */
    public static boolean shiftDown;
    public Minecraft f_96541_;
    protected ItemRenderer f_96542_;
    protected int f_96543_, f_96544_;

    /**
     * Ignores the title, unlike Minecraft.
     */
    protected Screen(Component title) {}

    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96542_ = minecraft.itemRenderer;
        f_96543_ = width;
        f_96544_ = height;
        init();
    }

    protected void init() {}
    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTick) {}
    public void m_7333_(PoseStack pose) {}
    public boolean m_6375_(double x, double y, int button) { return false; }
}
