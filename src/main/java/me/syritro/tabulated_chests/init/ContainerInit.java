/*
 * Registers one menu type named "tabulated_chest" whose factory builds TabulatedContainer
 * instances. TABULATED_CONTAINER has a value only after CONTAINERS is attached to the mod event
 * bus and registration has run.
 */
package me.syritro.tabulated_chests.init;

import me.syritro.tabulated_chests.gui.container.TabulatedContainer;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ContainerInit {
    public static final DeferredRegister<MenuType<?>> CONTAINERS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "tabulated_chests");

    public static final RegistryObject<MenuType<TabulatedContainer>> TABULATED_CONTAINER = CONTAINERS.register("tabulated_chest", () -> new MenuType<>(TabulatedContainer::new));
}
