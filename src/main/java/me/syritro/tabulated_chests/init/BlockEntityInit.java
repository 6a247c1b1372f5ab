/*
 * Registers the chest's block entity type in the "tabulated_chests" namespace through a deferred
 * register. The supplier runs only when the registry fires, and it ties the type to the block held
 * in BlockInit.TABULATED_CHEST.
 */
package me.syritro.tabulated_chests.init;

import me.syritro.tabulated_chests.objects.block.entity.TabulatedChestBlockEntity;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockEntityInit {
    /**
     * Nothing is created until this register is attached to the mod event bus. Before that, get()
     * on the RegistryObject below fails.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "tabulated_chests");
    /**
     * BlockInit.TABULATED_CHEST.get() sits inside the supplier, so it is read at registration time
     * rather than at class load.
     */
    public static final RegistryObject<BlockEntityType<TabulatedChestBlockEntity>> TABULATED_CHEST_BLOCK_ENTITY = BLOCK_ENTITIES.register("tabulated_chest", () -> BlockEntityType.Builder.m_155273_(TabulatedChestBlockEntity::new, new Block[]{BlockInit.TABULATED_CHEST.get()}).m_58966_(null));
}
