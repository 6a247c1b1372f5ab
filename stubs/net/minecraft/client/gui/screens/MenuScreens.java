// Minecraft stand-in
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.ForgeRegistries;

public class MenuScreens {
    public static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
        SCREENS.put(type, constructor);
        // Prints each registration, which Minecraft doesn't.
        System.out.println("screen for menu " + ForgeRegistries.MENU_TYPES.getKey(type));
    }

    // Builds the client's menu and screen, opens the screen, and returns the menu.
    @SuppressWarnings("unchecked")
    public static <M extends AbstractContainerMenu> M create(MenuType<M> type, Minecraft minecraft, int containerId, Component title) {
        ScreenConstructor<M, ?> constructor = (ScreenConstructor<M, ?>) SCREENS.get(type);
        // Throws where Minecraft logs a warning and opens no screen.
        if (constructor == null) throw new IllegalStateException("no screen for menu " + ForgeRegistries.MENU_TYPES.getKey(type));
        M menu = type.create(containerId, minecraft.player.inventory);
        Screen screen = constructor.create(menu, minecraft.player.inventory, title);
        screen.init(minecraft, minecraft.width, minecraft.height);
        minecraft.f_91080_ = screen;
        return menu;
    }

    public interface ScreenConstructor<M extends AbstractContainerMenu, U extends Screen> {
        U create(M menu, Inventory inventory, Component title);
    }
}
