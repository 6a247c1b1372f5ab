/*
 * Builds the mod when the loader constructs it: each deferred register is handed to the mod event
 * bus so its entries are created at registry time, and the network messages are set up last.
 * Registration of messages does not use the bus.
 */
package me.syritro.tabulated_chests;

import me.syritro.tabulated_chests.init.BlockEntityInit;
import me.syritro.tabulated_chests.init.BlockInit;
import me.syritro.tabulated_chests.init.ContainerInit;
import me.syritro.tabulated_chests.init.ItemInit;
import me.syritro.tabulated_chests.networking.NetworkDispatcher;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("tabulated_chests")
public class TabulatedChests {
    public TabulatedChests() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Blocks first: the item and the block entity type look the block up when they are built.
        BlockInit.BLOCKS.register(bus);
        ItemInit.ITEMS.register(bus);
        BlockEntityInit.BLOCK_ENTITIES.register(bus);
        ContainerInit.CONTAINERS.register(bus);
        NetworkDispatcher.registerMessages();
    }
}
