/*
 * Copies a RefreshScreen message into the open screen. The fields tabs, upgrades and tabIcons are
 * replaced only when Minecraft.m_91087_().f_91080_ is a TabulatedScreen; otherwise the message has
 * no effect.
 */
package me.syritro.tabulated_chests.networking;

import me.syritro.tabulated_chests.gui.screen.TabulatedScreen;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class NetworkClientHandler {
    @OnlyIn(Dist.CLIENT)
    public static void handle(RefreshScreen message) {
        if (Minecraft.m_91087_().f_91080_ instanceof TabulatedScreen screen) {
            screen.tabs = message.tabs;
            screen.upgrades = message.upgrades;
            screen.tabIcons = message.icons;
        }
    }
}
