/*
 * Declares the block register for the tabulated_chests namespace and its one entry,
 * tabulated_chest, which the register builds with TabulatedChest's no-argument constructor once it
 * has been handed to the mod bus.
 */
package me.syritro.tabulated_chests.init;

import me.syritro.tabulated_chests.objects.block.TabulatedChest;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockInit {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "tabulated_chests");

    public static final RegistryObject<TabulatedChest> TABULATED_CHEST = BLOCKS.register("tabulated_chest", TabulatedChest::new);
}
