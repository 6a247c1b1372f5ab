/*
 * Drives the chest's screen through clicks and draws, checking opening and closing with lid and
 * sounds, shift-click moves, separate contents per tab, tab icons, paging across added tabs and
 * one-time upgrades. open, screen and lidXRot give each test a placed and opened chest, the
 * client's current screen and the lid rotation printed by a draw.
 */
package me.syritro.tabulated_chests;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import me.syritro.tabulated_chests.gui.screen.TabulatedScreen;
import me.syritro.tabulated_chests.init.BlockInit;
import me.syritro.tabulated_chests.objects.block.entity.TabulatedChestBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

import org.junit.jupiter.api.Test;

class ChestScreenTest extends GameTest {
    // Opens a chest at 0 64 0 with the given items in the inventory from slot 1 on (hotbar x 137, 155, 173...).
    TabulatedChestBlockEntity open(String... items) {
        play("give tabulated_chests:tabulated_chest");
        for (String item : items) play("give " + item);
        play("place 0 0 64 0 north", "use 0 64 0", "tick 3");
        return chest(0, 64, 0);
    }

    TabulatedScreen screen() {
        return (TabulatedScreen) Minecraft.m_91087_().f_91080_;
    }

    float lidXRot(String drawn) {
        // Takes the number after "part lid cubes 1 xRot " in the draw output; "xRot -1.374 ..."
        // gives -1.374.
        return Float.parseFloat(drawn.split("part lid cubes 1 xRot ")[1].split(" ")[0]);
    }

    @Test
    void useOpensTheScreenAndCloseShutsTheLid() {
        String out = play("give tabulated_chests:tabulated_chest", "place 0 0 64 0 north", "use 0 64 0");
        assertEquals(chest(0, 64, 0), menu().tile);
        assertInstanceOf(TabulatedScreen.class, screen());
        // The server plays the open sound and sends block event 1 with value 1; the client plays
        // its own open sound within the next ten ticks.
        assertTrue(out.contains("[server] sound minecraft:block.chest.open at 0.5 64.5 0.5\n[client] block event 1 1 at 0 64 0\n"), out);
        TabulatedChestBlockEntity lid = (TabulatedChestBlockEntity) game.client.m_7702_(new BlockPos(0, 64, 0));
        assertTrue(play("tick 10").contains("[client] sound minecraft:block.chest.open"));
        assertEquals(1.0F, lid.lidAngle);
        out = play("close", "tick 10");
        assertTrue(out.contains("[server] sound minecraft:block.chest.close at 0.5 64.5 0.5\n[client] block event 1 0"), out);
        // One close sound from the server and one from the client.
        assertEquals(2, out.split("sound minecraft:block.chest.close").length - 1, out);
        assertEquals(0.0F, lid.lidAngle, 1e-6F);
        assertNull(screen());
    }

    @Test
    void drawTurnsTheChestAndRaisesTheLid() {
        String out = play("give tabulated_chests:tabulated_chest 2", "place 0 3 64 0 west", "draw");
        // Placed looking west, the chest faces east and its bottom is drawn at yaw -270, with the
        // lid at rotation 0.
        assertTrue(out.contains("material tabulated_chests:block/tabulated_chest from minecraft:textures/atlas/chest.png\npart bottom cubes 1 xRot 0.0 yaw -270.0\n"), out);
        assertEquals(0, lidXRot(out), 1e-6);
        play("break 3 64 0", "place 0 0 64 0 north", "use 0 64 0", "tick 5");
        out = play("draw");
        // Five ticks after opening the openness is 0.5, eased to 0.875, about -1.374; five more
        // reach -π/2.
        assertEquals(-(1 - 0.5F * 0.5F * 0.5F) * Math.PI / 2, lidXRot(out), 1e-5);
        assertEquals(-Math.PI / 2, lidXRot(play("tick 5", "draw")), 1e-5);
    }

    @Test
    void shiftClickMovesEveryChestSlotBothWays() {
        TabulatedChestBlockEntity chest = open("minecraft:diamond 5");
        play("click 137 180 0", "click 127 62 0", "tick");
        assertEquals("5 minecraft:diamond", chest.getTabs().get(0).get(0).toString());
        play("click 127 62 0 shift");
        assertEquals("5 minecraft:diamond", game.player.inventory.m_8020_(35).toString());
        // Shift-clicking from 271 166 returns the diamonds to 127 62; they are carried from there
        // to 271 98, chest slot 26, and shift-clicked out again.
        play("click 271 166 0 shift", "click 127 62 0", "click 271 98 0");
        assertEquals("5 minecraft:diamond", chest.m_8020_(26).toString());
        play("click 271 98 0 shift");
        assertEquals("5 minecraft:diamond", game.player.inventory.m_8020_(35).toString());
        assertTrue(chest.m_7983_());
    }

    @Test
    void eachTabKeepsItsOwnItems() {
        open("minecraft:diamond 5");
        play("click 137 180 0", "click 127 62 0", "tick", "click 153 20 0", "tick");
        // 153 20 is tab 1 and 126 20 tab 0; the same menu slot is empty on tab 1 and shows the
        // diamonds again on tab 0.
        assertEquals(1, menu().activeTab);
        assertFalse(screen().f_97732_.f_38839_.get(1).m_6657_());
        play("click 126 20 0", "tick");
        assertEquals("5 minecraft:diamond", screen().f_97732_.f_38839_.get(1).m_7993_().toString());
    }

    @Test
    void middleClickGivesATabTheCarriedIcon() {
        TabulatedChestBlockEntity chest = open("minecraft:diamond 5");
        // A middle click with nothing carried, and one straight after picking up, both leave the
        // icons empty; only after a tick does the carried diamond become tab 1's icon.
        play("click 153 20 2", "click 137 180 0", "click 153 20 2");
        assertTrue(chest.icons.isEmpty());
        String out = play("tick", "click 153 20 2", "draw");
        assertEquals("[1 minecraft:chest, 1 minecraft:diamond]", chest.icons.toString());
        assertTrue(out.contains("item 1 minecraft:chest at 119 12\nitem 5 minecraft:diamond at 146 12"), out);
    }

    @Test
    void chestUpgradesAddTabsThatTheArrowsPage() {
        TabulatedChestBlockEntity chest = open("minecraft:chest 6");
        play("click 137 180 0");
        // Each of six chest upgrades adds a tab to the two there at first, so chest and screen
        // both count 8.
        for (int k = 0; k < 6; k++) play("click 298 114 0", "tick");
        assertEquals(8, chest.tabs);
        assertEquals(8, screen().tabs);
        // One press of the arrow at 327 30 pages on, so the leftmost tab at 126 20 is then tab 7.
        play("click 327 30 0", "click 126 20 0", "tick");
        assertEquals(7, menu().activeTab);
        String out = play("draw");
        assertTrue(out.contains("blit at 113 4 from 27 168 size 27 32\nblit at 93 23 from 54 168 size 13 13\n"), out);
        assertTrue(play("click 100 30 0", "draw").contains("blit at 275 6 from 0 167 size 27 30\nblit at 321 23"));
    }

    @Test
    void netheriteAndShulkerUpgradesInstallOnce() {
        TabulatedChestBlockEntity chest = open("minecraft:netherite_ingot 2", "minecraft:shulker_shell", "minecraft:diamond");
        play("click 137 180 0", "click 298 114 0", "click 137 180 0", "tick", "click 155 180 0", "click 298 114 0", "tick");
        // Netherite went in first, then the shulker shell, so the ids read 1, 0; netherite also
        // makes the chest not flammable.
        assertEquals(List.of(1, 0), chest.upgrades);
        assertFalse(BlockInit.TABULATED_CHEST.get().isFlammable(chest.m_58900_(), game.server, chest.m_58899_(), Direction.UP));
        play("close", "use 0 64 0", "tick 3", "click 137 180 0", "click 298 114 0", "tick");
        assertEquals(List.of(1, 0), chest.upgrades);
        // A second netherite ingot is refused and stays carried, as a diamond is later.
        assertEquals("1 minecraft:netherite_ingot", menu().m_142621_().toString());
        String out = play("draw");
        assertTrue(out.contains("blit at 289 127 from 90 168 size 16 16\nblit at 289 147 from 74 168 size 16 16"), out);
        play("click 137 180 0", "click 173 180 0", "click 298 114 0", "tick");
        assertEquals("1 minecraft:diamond", menu().m_142621_().toString());
    }
}
