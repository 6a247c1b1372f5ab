/*
 * On the physical client, during client setup, binds the menu type from ContainerInit to a factory
 * that builds TabulatedScreen. SCREENS declares its own menu type entry named "tabulated_chest",
 * and that entry is not the one bound to the screen.
 */
package me.syritro.tabulated_chests.init;

import me.syritro.tabulated_chests.gui.container.TabulatedContainer;
import me.syritro.tabulated_chests.gui.screen.TabulatedScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "tabulated_chests", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ScreenInit {
    public static final DeferredRegister<MenuType<?>> SCREENS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "tabulated_chests");

    /**
     * This entry only exists once SCREENS is attached to the mod event bus.
     */
    public static final RegistryObject<MenuType<TabulatedContainer>> TABULATED_MENU = SCREENS.register("tabulated_chest", () -> new MenuType<>(TabulatedContainer::new));

    @SubscribeEvent
    public static void registerScreens(FMLClientSetupEvent e) {
        // enqueueWork defers the binding to the main thread. The factory passes the menu, the
        // player's inventory and the title straight into the TabulatedScreen constructor.
        e.enqueueWork(() ->
                MenuScreens.m_96206_(ContainerInit.TABULATED_CONTAINER.get(), (TabulatedContainer container, Inventory inventory, Component title) -> new TabulatedScreen(container, inventory, title))
        );
    }

}
