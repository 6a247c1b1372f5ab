// Minecraft stand-in
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class ContainerOpenersCounter {
    private int openCount;

    protected abstract void m_142292_(Level level, BlockPos pos, BlockState state);
    protected abstract void m_142289_(Level level, BlockPos pos, BlockState state);
    protected abstract void m_142148_(Level level, BlockPos pos, BlockState state, int oldCount, int newCount);

    public void m_155452_(Player player, Level level, BlockPos pos, BlockState state) {
        // No game event or recheck is scheduled here, unlike Minecraft's counter.
        if (openCount++ == 0) m_142292_(level, pos, state);
        m_142148_(level, pos, state, openCount - 1, openCount);
    }

    public void m_155468_(Player player, Level level, BlockPos pos, BlockState state) {
        if (--openCount == 0) m_142289_(level, pos, state);
        m_142148_(level, pos, state, openCount + 1, openCount);
    }
}
