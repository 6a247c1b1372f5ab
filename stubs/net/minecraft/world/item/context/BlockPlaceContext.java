// Minecraft stand-in
package net.minecraft.world.item.context;

import java.util.Arrays;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BlockPlaceContext {
    public final ItemStack stack;
    private final Level level;
    private final BlockPos pos;
    private final Direction look;

    public BlockPlaceContext(Level level, ItemStack stack, BlockPos pos, Direction look) { this.level = level; this.stack = stack; this.pos = pos; this.look = look; }

    public Level m_43725_() { return level; }
    public BlockPos m_8083_() { return pos; }

    public Direction[] m_6232_() {
        // The rest keep enum order, not nearness to the look as in Minecraft.
        return Stream.concat(Stream.of(look), Arrays.stream(Direction.values()).filter(d -> d != look)).toArray(Direction[]::new);
    }
}
