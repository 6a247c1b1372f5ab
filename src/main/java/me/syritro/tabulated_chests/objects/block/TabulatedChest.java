/*
 * Chest-like block with a horizontal FACING, a WATERLOGGED flag, a TabulatedChestBlockEntity and
 * an entity-drawn render shape. Using it where world.f_46443_ is false opens the menu provider
 * from m_7246_. When it is replaced by another block, it drops itself: with upgrade 0 the item
 * carries the block entity's saved data, otherwise the contents of all tabs are spilled. Upgrade 1
 * adds a netherite flag to a kept item and turns off flammability. Ticking is set up only where
 * level.m_5776_() is true.
 */
package me.syritro.tabulated_chests.objects.block;

import it.unimi.dsi.fastutil.floats.Float2FloatFunction;

import javax.annotation.Nullable;

import me.syritro.tabulated_chests.init.BlockEntityInit;
import me.syritro.tabulated_chests.objects.block.entity.TabulatedChestBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.stats.Stats;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoubleBlockCombiner;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.LidBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

public class TabulatedChest extends BaseEntityBlock implements SimpleWaterloggedBlock {

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * Box from (1,0,1) to (15,14,15), inset by 1 on each horizontal side and 14 high. m_5940_
     * returns it for every state and context.
     */
    protected static final VoxelShape AABB = Block.m_49796_(1D, 0D, 1D, 15D, 14D, 15D);

    public TabulatedChest() {
        super(Properties.m_60939_(Material.f_76320_).m_60978_(3.0F).m_60918_(SoundType.f_56736_).m_60988_());
    }

    // Always treated as a single chest, never merged with a neighbour
    public DoubleBlockCombiner.@NotNull NeighborCombineResult<? extends TabulatedChestBlockEntity> combine(BlockState blockState, Level level, BlockPos blockPos, final boolean ignore) {
        // Every entity is typed SINGLE and the blocked check always answers false, so the result
        // wraps only this position's block entity. The two-entity branch of getLid's combiner is
        // therefore not reached through this method.
        return DoubleBlockCombiner.m_52822_(BlockEntityInit.TABULATED_CHEST_BLOCK_ENTITY.get(), (entity) -> DoubleBlockCombiner.BlockType.SINGLE, ChestBlock::m_51584_, FACING, blockState, level, blockPos, (accessor, pos) -> false);
    }

    @Override
    public VoxelShape m_5940_(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, CollisionContext collisionContext) {
        return AABB;
    }
    
    /**
     * Walks the directions from m_6232_ in order, skipping any whose axis fails m_122479_. The
     * first candidate FACING whose state passes m_60710_ at the target position is returned. If no
     * direction passes, the result is null.
     */
    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext blockPlaceContext) {
        BlockState blockstate = this.m_49966_();
        // The fluid at the target is read once; it only decides WATERLOGGED, which is true only
        // when its type is Fluids.f_76193_.
        FluidState fluidstate = blockPlaceContext.m_43725_().m_6425_(blockPlaceContext.m_8083_());
        LevelReader levelReader = blockPlaceContext.m_43725_();
        BlockPos blockpos = blockPlaceContext.m_8083_();

        for (Direction direction : blockPlaceContext.m_6232_()) {
            if (direction.m_122434_().m_122479_()) {
                // blockstate is overwritten on each horizontal try, so a rejected facing leaves no
                // trace in the next candidate.
                blockstate = blockstate.m_61124_(FACING, direction.m_122424_());
                if (blockstate.m_60710_(levelReader, blockpos)) {
                    return blockstate.m_61124_(WATERLOGGED, fluidstate.m_76152_() == Fluids.f_76193_);
                }
            }
        }

        return null;
    }

    /**
     * The reported fluid depends on WATERLOGGED alone. Anything that sets that property, such as
     * placement or the SimpleWaterloggedBlock hooks below, changes what fluid this block reports.
     */
    @NotNull
    @Override
    public FluidState m_5888_(BlockState blockState) {
        return blockState.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(blockState);
    }

    /**
     * The interface defaults read and set BlockStateProperties.f_61362_, the same property held in
     * WATERLOGGED. That property must stay among those added in m_7926_.
     */
    @Override
    public boolean m_7361_(LevelAccessor levelAccessor, @NotNull BlockPos blockPos, BlockState blockState, FluidState fluidState) {
        return SimpleWaterloggedBlock.super.m_7361_(levelAccessor, blockPos, blockState, fluidState);
    }

    @Override
    public boolean m_6044_(BlockGetter blockGetter, @NotNull BlockPos blockPos, @NotNull BlockState blockState, @NotNull Fluid fluid) {
        return SimpleWaterloggedBlock.super.m_6044_(blockGetter, blockPos, blockState, fluid);
    }

    /**
     * Maps a combine result to a lid value as a function of time. With two entities it takes the
     * larger value; with one it uses that entity's value; with none it falls back to the lid
     * passed in.
     */
    @OnlyIn(Dist.CLIENT)
    public static DoubleBlockCombiner.Combiner<TabulatedChestBlockEntity, Float2FloatFunction> getLid(final LidBlockEntity lid) {
        return new DoubleBlockCombiner.Combiner<>() {
            @Override
            public Float2FloatFunction m_6959_(TabulatedChestBlockEntity firstBlockEntity, TabulatedChestBlockEntity secondBlockEntity) {
                // Example: if the two entities give 0.2 and 0.7 for the same time, 0.7 is
                // returned.
                return (time) -> Math.max(firstBlockEntity.m_6683_(time), secondBlockEntity.m_6683_(time));
            }

            @Override
            public Float2FloatFunction m_7693_(TabulatedChestBlockEntity blockEntity) {
                return blockEntity::m_6683_;
            }

            @Override
            public Float2FloatFunction m_6502_() {
                return lid::m_6683_;
            }
        };
    }

    @Override
    public BlockState m_7417_(BlockState blockState, Direction direction, BlockState neighborState, LevelAccessor levelAccessor, BlockPos blockPos, BlockPos neighborPos) {
        // While WATERLOGGED is set, every neighbour update schedules a fluid tick here, delayed by
        // Fluids.f_76193_.m_6718_.
        if (blockState.m_61143_(WATERLOGGED)) {
            levelAccessor.m_186469_(blockPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(levelAccessor));
        }
        // The block becomes Blocks.f_50016_'s default state only when direction.m_122424_() equals
        // FACING and the state no longer passes m_60710_. Any other update goes to the superclass.
        return direction.m_122424_() == blockState.m_61143_(FACING) && !blockState.m_60710_(levelAccessor, blockPos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(blockState, direction, neighborState, levelAccessor, blockPos, neighborPos);
    }

    /**
     * Only FACING is rotated; WATERLOGGED is carried over unchanged.
     */
    public BlockState m_6843_(BlockState blockState, Rotation rotation) {
        return blockState.m_61124_(FACING, rotation.m_55954_(blockState.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState blockState, Mirror mirror) {
        // mirror.m_54846_ turns the current facing into a Rotation, which m_60717_ then applies to
        // the whole state.
        return blockState.m_60717_(mirror.m_54846_(blockState.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> stateBuilder) {
        // Both properties must be declared here, because m_61124_ and m_61143_ fail for a property
        // the state definition lacks.
        stateBuilder.m_61104_(FACING, WATERLOGGED);
    }

    /**
     * The menu opens only where world.f_46443_ is false. A null provider opens nothing, and
     * SUCCESS is returned in every case.
     */
    @Override
    public @NotNull InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
        if (!world.f_46443_) {
            MenuProvider menuProvider = m_7246_(state, world, pos);
            if (menuProvider != null) player.m_5893_(menuProvider);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public @Nullable BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return new TabulatedChestBlockEntity(blockPos, blockState);
    }

    /**
     * With ENTITYBLOCK_ANIMATED, the shape is drawn by the block entity renderer registered in
     * RendererInit.
     */
    @Override
    public @NotNull RenderShape m_7514_(BlockState blockState) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    /**
     * The superclass is not called, so whatever it would drop is skipped here. The stat is still
     * awarded and 0.005F passed to m_36399_; the chest item itself comes from m_6810_.
     */
    @Override
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity, ItemStack stack) {
        player.m_36246_(Stats.f_12949_.m_12902_(this));
        player.m_36399_(0.005F);
    }

    @Override
    public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        // Runs only when the block type changes. State-only changes, such as rotation or
        // waterlogging, neither drop anything nor reach super.m_6810_.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity be = worldIn.m_7702_(pos);
            // Without a TabulatedChestBlockEntity at pos, nothing drops, not even the chest item.
            if (be instanceof TabulatedChestBlockEntity blockEntity) {
                ItemStack stack = new ItemStack(m_5456_());

                // Upgrade 0 keeps the contents inside the dropped item, otherwise they are spilled
                if (blockEntity.upgrades.contains(0)) {
                    // tileNBT starts empty and is filled by blockEntity.m_183515_. Under the
                    // BlockEntityTag key, the data travels with the dropped stack.
                    CompoundTag tileNBT = new CompoundTag();
                    blockEntity.m_183515_(tileNBT);
                    stack.m_41700_("BlockEntityTag", tileNBT);

                    // The NetheriteUpgrade flag is written only inside the upgrade 0 branch. With
                    // upgrades {1} and no 0, the tabs' contents are spilled and a plain chest item
                    // drops.
                    if (blockEntity.upgrades.contains(1)) stack.m_41700_("NetheriteUpgrade", ByteTag.m_128273_(true));
                } else Containers.m_19002_(worldIn, pos, blockEntity.getTabsAsInventory());

                // The chest item is spawned last, after any spilled contents, at the block's
                // integer coordinates.
                Containers.m_18992_(worldIn, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), stack);
            }
            worldIn.m_46672_(pos, this);
            // The superclass call comes after the drops were read from the block entity, since
            // that call can remove the block entity.
            super.m_6810_(state, worldIn, pos, newState, isMoving);
        }
    }

    /**
     * Upgrade 1 makes the chest non-flammable. With no TabulatedChestBlockEntity at pos, it counts
     * as flammable.
     */
    public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        if (world.m_7702_(pos) instanceof TabulatedChestBlockEntity be) {
            return !be.upgrades.contains(1);
        }
        return true;
    }

    /**
     * A fixed 20, whatever the state, position, face or upgrades.
     */
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 20;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // A ticker is returned only where level.m_5776_() is true. Both the requested type and
        // BlockEntityInit's type go to m_152132_; elsewhere the result is null and nothing ticks.
        return level.m_5776_() ? BaseEntityBlock.m_152132_(type, BlockEntityInit.TABULATED_CHEST_BLOCK_ENTITY.get(),
                (tickLevel, tickPos, tickState, tickEntity) -> TabulatedChestBlockEntity.tick(tickLevel, tickPos, tickState, tickEntity)) : null;
    }
}
