// Minecraft stand-in
package net.minecraft.world.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class Player {
    public final Inventory inventory = new Inventory(this);
    /**
     * This is null when no menu is open, whereas Minecraft then points it at the player's
     * inventory menu.
     */
    public AbstractContainerMenu f_36096_;
    public double x, y = 64, z;
    private int containerCounter;

    public boolean m_5833_() { return false; }

    public void m_36246_(String stat) { System.out.println("stat " + stat + " +1"); }
    public void m_36399_(float amount) { System.out.println("exhaustion +" + amount); }

    public void m_5893_(MenuProvider provider) {
        if (f_36096_ != null) closeContainer();
        AbstractContainerMenu menu = provider.createMenu(++containerCounter, inventory, this);
        if (menu == null) return;
        f_36096_ = menu;
        menu.remote = MenuScreens.create(menu.type, Minecraft.m_91087_(), menu.containerId, provider.m_5446_());
        System.out.println("opened " + Minecraft.m_91087_().f_91080_.getClass().getSimpleName() + " on " + menu.getClass().getSimpleName());
    }

    public void closeContainer() {
        f_36096_.m_6877_(this);
        f_36096_ = null;
        Minecraft.m_91087_().f_91080_ = null;
        System.out.println("closed the screen");
    }
}
