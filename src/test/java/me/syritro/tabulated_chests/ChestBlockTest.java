/*
 * Plays whole games through GameTest to check the chest block: that registration puts each piece
 * where the game looks for it, how placing sets facing and water, and that breaking, upgrades and
 * reloading spill or keep the contents. fillChest builds a standard chest by clicks on the open
 * screen and assertFilled checks that layout, so the two change together.
 */
package me.syritro.tabulated_chests;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;

import me.syritro.tabulated_chests.init.BlockEntityInit;
import me.syritro.tabulated_chests.init.BlockInit;
import me.syritro.tabulated_chests.init.ContainerInit;
import me.syritro.tabulated_chests.init.ItemInit;
import me.syritro.tabulated_chests.objects.block.TabulatedChest;
import me.syritro.tabulated_chests.objects.block.entity.TabulatedChestBlockEntity;
import me.syritro.tabulated_chests.render.TabulatedChestRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ChestBlockTest extends GameTest {
    // A chest at 0 64 0 with 5 diamonds in tab 0, 2 stone in tab 1, a diamond icon on tab 1, and the given upgrade items.
    void fillChest(String... upgrades) {
        // The chest goes to inventory slot 0 and the diamonds and stone to slots 1 and 2, at
        // hotbar x 137 and 155 as the clicks below expect.
        play("give tabulated_chests:tabulated_chest", "give minecraft:diamond 5", "give minecraft:stone 2", "place 0 0 64 0 north", "use 0 64 0", "tick");
        // Each upgrade is expected in slot 0, freed by placing the chest; it is picked up at x
        // 119, one 18-pixel step left of slot 1, and dropped on the upgrade slot at 298 114.
        for (String upgrade : upgrades) play("give " + upgrade, "click 119 180 0", "click 298 114 0", "tick");
        // The diamonds are carried for a tick before the middle click on tab 1 at 153 20, since a
        // middle click straight after the pick-up sets no icon; a left click on 153 20 then
        // switches to tab 1 before the stone goes to 127 62.
        play("click 137 180 0", "tick", "click 153 20 2", "click 127 62 0", "tick", "click 153 20 0", "tick", "click 155 180 0", "click 127 62 0", "tick", "close");
    }

    void assertFilled(TabulatedChestBlockEntity chest, List<Integer> upgrades) {
        assertEquals(2, chest.getTabs().size());
        assertEquals("5 minecraft:diamond", chest.getTabs().get(0).get(0).toString());
        assertEquals("2 minecraft:stone", chest.getTabs().get(1).get(0).toString());
        // Tab 0 keeps a chest icon; tab 1 shows the diamond from the middle click.
        assertEquals("[1 minecraft:chest, 1 minecraft:diamond]", chest.icons.toString());
        // Upgrades in install order: the tests expect a shulker shell as 0 and a netherite ingot
        // as 1.
        assertEquals(upgrades, chest.upgrades);
    }

    @Test
    void gameLoadsTheModFromModsToml() {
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
        // The chest sprite goes only into the chest atlas that the renderer's material reads; the
        // other atlas gets none.
        assertEquals(Set.of(new ResourceLocation("tabulated_chests", "block/tabulated_chest")), minecraft.atlases.get(Sheets.f_110740_).sprites);
        assertEquals(Set.of(), minecraft.atlases.get(TextureAtlas.f_118259_).sprites);
    }

    @Test
    void placeFacesAwayFromTheLookTakesWaterAndTurns() {
        // Looking north gives facing south and looking west gives east; placing into water
        // waterlogs the chest, and stone set above it makes the water schedule a tick on both
        // sides; looking up still gives south.
        String out = play("give tabulated_chests:tabulated_chest 3", "place 0 0 64 0 north", "setblock 2 64 0 minecraft:water",
                "place 0 2 64 0 west", "setblock 2 65 0 minecraft:stone", "place 0 4 64 0 up");
        assertTrue(out.contains("0 64 0: tabulated_chests:tabulated_chest[facing=south,waterlogged=false]\n"), out);
        assertTrue(out.contains("2 64 0: tabulated_chests:tabulated_chest[facing=east,waterlogged=true], fluid minecraft:water"), out);
        assertTrue(out.contains("[server] scheduleTick minecraft:water at 2 64 0 in 5\n[client] scheduleTick minecraft:water at 2 64 0 in 5\n2 65 0: minecraft:stone"), out);
        assertTrue(out.contains("4 64 0: tabulated_chests:tabulated_chest[facing=south,"), out);
        TabulatedChest block = BlockInit.TABULATED_CHEST.get();
        BlockState north = block.m_49966_().m_61124_(TabulatedChest.FACING, Direction.NORTH);
        BlockState east = north.m_61124_(TabulatedChest.FACING, Direction.EAST);
        // Rotation and mirror act on FACING: north turned clockwise is east, north mirrored
        // left-right is south, and that mirror leaves east as it is.
        assertEquals(Direction.EAST, block.m_6843_(north, Rotation.CLOCKWISE_90).m_61143_(TabulatedChest.FACING));
        assertEquals(Direction.SOUTH, block.m_6943_(north, Mirror.LEFT_RIGHT).m_61143_(TabulatedChest.FACING));
        assertEquals(Direction.EAST, block.m_6943_(east, Mirror.LEFT_RIGHT).m_61143_(TabulatedChest.FACING));
    }

    @Test
    void breakSpillsEveryTabAndAwardsTheStat() {
        fillChest();
        String out = play("break 0 64 0");
        // Every tab's items drop before the chest itself, and breaking counts one mined stat and
        // 0.005 exhaustion.
        assertTrue(out.contains("drop 5 minecraft:diamond\ndrop 2 minecraft:stone\ndrop 1 tabulated_chests:tabulated_chest\n"), out);
        assertTrue(out.contains("stat minecraft.mined:tabulated_chests:tabulated_chest +1\nexhaustion +0.005\n"), out);
        assertNull(chest(0, 64, 0));
    }

    @Test
    void upgradedChestDropsWithItsContentsAndPlacesThemBack() {
        fillChest("minecraft:shulker_shell", "minecraft:netherite_ingot");
        // With both upgrades the chest drops as one item carrying its block entity tag and a
        // netherite mark, and placing it at 3 64 3 restores tabs, icons and upgrades.
        String out = play("break 0 64 0", "place 0 3 64 3 east");
        assertTrue(out.contains("drop 1 tabulated_chests:tabulated_chest [BlockEntityTag, NetheriteUpgrade]\n3 64 3"), out);
        assertFilled(chest(3, 64, 3), List.of(0, 1));
    }

    @Test
    void reloadKeepsEveryChest() {
        fillChest("minecraft:shulker_shell");
        play("give tabulated_chests:tabulated_chest", "place 0 5 64 5 north", "reload");
        assertFilled(chest(0, 64, 0), List.of(0));
        assertTrue(chest(5, 64, 5).getTabs().isEmpty());
    }

    @Test
    void harmlessMistakesAreReported() {
        // Each mistake must print its message rather than throw, since play fails the test on any
        // error line.
        String out = play("give minecraft:nothing 1", "frobnicate", "setblock 1 64 1 minecraft:stone", "give tabulated_chests:tabulated_chest",
                "place 0 1 64 1 north", "place 5 2 64 2 north", "break 9 64 9", "use 9 64 9", "close");
        for (String said : List.of("unknown item minecraft:nothing", "unknown command: frobnicate", "can't place at 1 64 1: minecraft:stone is there",
                "slot 5 holds no block to place", "nothing to break at 9 64 9", "nothing to use at 9 64 9", "no screen is open")) {
            assertTrue(out.contains(said), out);
        }
        // The two failed places leave the one chest in slot 0.
        assertEquals(1, game.player.inventory.m_8020_(0).m_41613_());
    }
}
