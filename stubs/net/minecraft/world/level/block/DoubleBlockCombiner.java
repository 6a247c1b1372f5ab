// Minecraft stand-in: single blocks only, as no block here joins a neighbour.
package net.minecraft.world.level.block;

import java.util.function.BiPredicate;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class DoubleBlockCombiner {
    @SuppressWarnings("unchecked")
    public static <S extends BlockEntity> NeighborCombineResult<S> m_52822_(BlockEntityType<S> type, Function<BlockState, BlockType> typeFunction, Function<BlockState, Direction> directionFunction, DirectionProperty facing, BlockState state, LevelAccessor level, BlockPos pos, BiPredicate<LevelAccessor, BlockPos> blocked) {
        BlockEntity blockEntity = level.m_7702_(pos);
        // The type, direction and facing arguments are ignored and m_6959_ is never called, unlike
        // Minecraft, which pairs a chest with a matching neighbour.
        boolean none = blockEntity == null || blockEntity.getType() != type || blocked.test(level, pos);
        return new NeighborCombineResult<>() {
            public <T> T m_5649_(Combiner<? super S, T> combiner) { return none ? combiner.m_6502_() : combiner.m_7693_((S) blockEntity); }
        };
    }

    public enum BlockType { SINGLE, FIRST, SECOND }

    public interface NeighborCombineResult<S> {
        <T> T m_5649_(Combiner<? super S, T> combiner);
    }

    public interface Combiner<S, T> {
        T m_6959_(S first, S second);
        T m_7693_(S single);
        T m_6502_();
    }
}
