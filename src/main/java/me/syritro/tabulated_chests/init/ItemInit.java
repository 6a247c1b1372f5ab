/*
 * Registers the chest item and, on the physical client, adds an item property for it. The class
 * subscribes to the mod bus with Dist.CLIENT, so registerClientStuff only runs on a client. ITEMS
 * still has to be attached to the mod bus, or TABULATED_CHEST_ITEM.get() fails in that handler.
 */
package me.syritro.tabulated_chests.init;

import java.util.function.Supplier;

import me.syritro.tabulated_chests.objects.items.TabulatedChestItem;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "tabulated_chests", bus= Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ItemInit {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "tabulated_chests");

    public static final RegistryObject<Item> TABULATED_CHEST_ITEM = registerItem("tabulated_chest", TabulatedChestItem::new);


    @SubscribeEvent
    public static void registerClientStuff(final FMLClientSetupEvent event){
        // enqueueWork runs the registration on the main thread after parallel setup. The property
        // function ignores stack, level, entity and seed, and always returns 0.0F.
        event.enqueueWork(() -> ItemProperties.register(TABULATED_CHEST_ITEM.get(), new ResourceLocation("tabulated_chests", "item/tabulated_chest"), (stack, world, living, value) -> 0.0F));
    }

    private static <T extends Item> RegistryObject<T> registerItem(String name, Supplier<? extends T> item) {
        return ITEMS.register(name, item);
    }

}
