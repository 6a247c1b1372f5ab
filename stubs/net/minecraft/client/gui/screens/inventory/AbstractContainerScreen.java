// Minecraft stand-in
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176, f_97727_ = 166;
    public final T f_97732_;
    protected int leftPos, topPos;

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        f_97732_ = menu;
    }

    protected void init() {
        leftPos = (f_96543_ - f_97726_) / 2;
        topPos = (f_96544_ - f_97727_) / 2;
    }

    public int getXSize() { return f_97726_; }
    public int getYSize() { return f_97727_; }
    protected abstract void m_7286_(PoseStack pose, float partialTick, int mouseX, int mouseY);
    protected void m_7025_(PoseStack pose, int mouseX, int mouseY) {}

    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTick) {
        m_7286_(pose, partialTick, mouseX, mouseY);
        super.m_6305_(pose, mouseX, mouseY, partialTick);
        for (Slot slot : f_97732_.f_38839_) f_96542_.m_115123_(slot.m_7993_(), leftPos + slot.x, topPos + slot.y);
    }

    // A click on a slot goes to the server's menu, as the game's click packet does.
    public boolean m_6375_(double x, double y, int button) {
        for (Slot slot : f_97732_.f_38839_) {
            if (x < leftPos + slot.x || x >= leftPos + slot.x + 16 || y < topPos + slot.y || y >= topPos + slot.y + 16) continue;
            System.out.println("clicked slot " + slot.index);
            ServerPlayer player = f_96541_.player;
            AbstractContainerMenu menu = player.f_36096_;
            // Only the left button moves items here; any other button on a slot still returns true
            // but does nothing, unlike Minecraft, where a right click takes half a stack.
            if (button == 0 && !shiftDown) menu.clicked(slot.index, player);
            else if (button == 0 && menu.f_38839_.get(slot.index).m_8010_(player)) menu.m_7648_(player, slot.index);
            return true;
        }
        return false;
    }
}
