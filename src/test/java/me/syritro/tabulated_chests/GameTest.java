/*
 * Gives each test its own game: JUnit makes a new instance per test, so field game is a fresh Main
 * with a new world, while the mod loads once per process.
 */
package me.syritro.tabulated_chests;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import me.syritro.tabulated_chests.gui.container.TabulatedContainer;
import me.syritro.tabulated_chests.objects.block.entity.TabulatedChestBlockEntity;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;

// Plays commands in a new game, as a person types them, and gives back what the game printed.
abstract class GameTest {
    final Main game = new Main();

    String play(String... commands) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            for (String command : commands) game.run(command);
        } finally {
            System.setOut(out);
        }
        // Main.run prints "error in" for any runtime failure, so such failures fail the test with
        // the whole output as message.
        assertFalse(printed.toString().contains("error in"), printed.toString());
        return printed.toString();
    }

    TabulatedChestBlockEntity chest(int x, int y, int z) {
        return (TabulatedChestBlockEntity) game.server.m_7702_(new BlockPos(x, y, z));
    }

    TabulatedContainer menu() {
        return (TabulatedContainer) game.player.f_36096_;
    }
}
