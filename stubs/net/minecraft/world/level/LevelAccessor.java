// Minecraft stand-in
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public interface LevelAccessor extends LevelReader {
    boolean m_5776_();
    /**
     * Boolean here; Minecraft takes int flags.
     */
    void setBlock(BlockPos pos, BlockState state, boolean updateNeighbours);
    void m_186469_(BlockPos pos, Fluid fluid, int delay);
}
