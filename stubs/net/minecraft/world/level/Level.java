// Minecraft stand-in: the server's level, or the client's mirror of it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

public class Level implements LevelAccessor {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    // On the server's level, the client's level that mirrors it.
    public Level client;
    public final Map<BlockPos, BlockState> states = new HashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    public final List<Player> players = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    private String side() { return f_46443_ ? "[client]" : "[server]"; }
    public boolean m_5776_() { return f_46443_; }
    public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public FluidState m_6425_(BlockPos pos) { return getBlockState(pos).getFluidState(); }
    public void removeBlockEntity(BlockPos pos) { blockEntities.remove(pos); }

    /**
     * Takes a boolean where Minecraft takes int flags. When it is true, each of the six neighbours
     * is asked for its new state at once, and any change goes back through this method.
     */
    public void setBlock(BlockPos pos, BlockState state, boolean updateNeighbours) {
        BlockState old = getBlockState(pos);
        states.put(pos, state);
        if (old.m_60734_() != state.m_60734_()) {
            old.m_60734_().m_6810_(old, this, pos, state, false);
            BlockEntity blockEntity = state.m_60734_() instanceof EntityBlock block ? block.m_142194_(pos, state) : null;
            if (blockEntity != null) {
                blockEntity.f_58857_ = this;
                blockEntities.put(pos, blockEntity);
            }
        } else if (m_7702_(pos) != null) m_7702_(pos).setBlockState(state);
        for (Direction direction : updateNeighbours ? Direction.values() : new Direction[0]) {
            BlockPos neighbour = pos.relative(direction);
            BlockState before = getBlockState(neighbour);
            BlockState after = before.m_60734_().m_7417_(before, direction.m_122424_(), state, this, neighbour, pos);
            if (after != before) setBlock(neighbour, after, true);
        }
        // The state is copied straight into the mirrored client level, whereas Minecraft sends
        // block changes to clients over the network.
        if (client != null) client.setBlock(pos, state, updateNeighbours);
    }

    public void tick() {
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) tick(blockEntity);
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tick(T blockEntity) {
        BlockState state = blockEntity.m_58900_();
        if (!(state.m_60734_() instanceof EntityBlock block)) return;
        BlockEntityTicker<T> ticker = block.m_142354_(this, state, (BlockEntityType<T>) blockEntity.getType());
        if (ticker != null) ticker.tick(this, blockEntity.m_58899_(), state, blockEntity);
    }

    public void m_7696_(BlockPos pos, Block block, int id, int param) {
        BlockEntity blockEntity = m_7702_(pos);
        if (blockEntity == null || !blockEntity.m_7531_(id, param)) return;
        if (client != null) client.m_7696_(pos, block, id, param);
        else System.out.println(side() + " block event " + id + " " + param + " at " + pos);
    }

    public void m_46672_(BlockPos pos, Block block) {}

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.println(side() + " sound " + sound + " at " + x + " " + y + " " + z);
    }

    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
        System.out.println(side() + " scheduleTick " + fluid + " at " + pos + " in " + delay);
    }

    public <T> List<T> m_45976_(Class<T> type, AABB box) {
        // Only the players list is searched, unlike Minecraft, where any loaded entity of the
        // class inside the box can match.
        return players.stream().filter(type::isInstance).filter(p -> box.contains(p.x, p.y, p.z)).map(type::cast).toList();
    }
}
