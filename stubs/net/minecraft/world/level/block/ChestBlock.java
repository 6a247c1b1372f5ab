// Minecraft stand-in
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlock {
    /**
     * Always counterclockwise, unlike Minecraft, which turns clockwise for a left half.
     */
    public static Direction m_51584_(BlockState state) { return Rotation.COUNTERCLOCKWISE_90.m_55954_(state.m_61143_(HorizontalDirectionalBlock.f_54117_)); }
}
