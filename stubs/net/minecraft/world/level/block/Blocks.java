// Minecraft stand-in: the blocks the mod names, and a few more.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(new Block.Properties()));
    public static final Block STONE = register("stone", new Block(new Block.Properties()));
    public static final Block WATER = register("water", new Block(new Block.Properties()) {
        public FluidState m_5888_(BlockState state) { return Fluids.f_76193_.m_76068_(false); }
    });

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
        return block;
    }
}
