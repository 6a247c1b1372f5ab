package me.syritro.tabulated_chests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import me.syritro.tabulated_chests.init.BlockEntityInit;
import me.syritro.tabulated_chests.init.BlockInit;
import me.syritro.tabulated_chests.init.ContainerInit;
import me.syritro.tabulated_chests.init.ItemInit;
import me.syritro.tabulated_chests.render.TabulatedChestRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void gameLoadsTheModFromModsToml() {
        new Main();
        ResourceLocation id = new ResourceLocation("tabulated_chests", "tabulated_chest");
        Minecraft minecraft = Minecraft.m_91087_();
        assertSame(BlockInit.TABULATED_CHEST.get(), ForgeRegistries.BLOCKS.get(id));
        assertSame(ItemInit.TABULATED_CHEST_ITEM.get(), ForgeRegistries.ITEMS.get(id));
        assertSame(CreativeModeTab.f_40750_, ItemInit.TABULATED_CHEST_ITEM.get().tab);
        assertSame(BlockEntityInit.TABULATED_CHEST_BLOCK_ENTITY.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.get(id));
        assertSame(ContainerInit.TABULATED_CONTAINER.get(), ForgeRegistries.MENU_TYPES.get(id));
        assertTrue(MenuScreens.SCREENS.containsKey(ContainerInit.TABULATED_CONTAINER.get()));
        assertInstanceOf(TabulatedChestRenderer.class, minecraft.renderers.get(BlockEntityInit.TABULATED_CHEST_BLOCK_ENTITY.get()));
        assertTrue(minecraft.layers.containsKey(TabulatedChestRenderer.LAYER_LOCATION));
        assertEquals(Set.of(new ResourceLocation("tabulated_chests", "block/tabulated_chest")), minecraft.atlases.get(Sheets.f_110740_).sprites);
        assertEquals(Set.of(), minecraft.atlases.get(TextureAtlas.f_118259_).sprites);
    }
}
