// Minecraft stand-in
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        block.item = this;
    }

    public boolean place(BlockPlaceContext context) {
        BlockState state = block.m_5573_(context);
        if (state == null) return false;
        context.m_43725_().setBlock(context.m_8083_(), state, true);
        BlockEntity blockEntity = context.m_43725_().m_7702_(context.m_8083_());
        CompoundTag tag = context.stack.getTag();
        if (blockEntity != null && tag != null && tag.contains("BlockEntityTag")) blockEntity.m_142466_(tag.getCompound("BlockEntityTag"));
        // One item is always taken here, while Minecraft leaves the stack alone for players in
        // creative mode.
        context.stack.setCount(context.stack.m_41613_() - 1);
        return true;
    }
}
