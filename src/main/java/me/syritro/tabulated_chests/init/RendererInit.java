/*
 * Client-only mod-bus subscriber that links the chest's block entity type to
 * TabulatedChestRenderer. It also supplies the model layer that renderer uses, keyed by
 * TabulatedChestRenderer.LAYER_LOCATION.
 */
package me.syritro.tabulated_chests.init;

import me.syritro.tabulated_chests.render.TabulatedChestRenderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tabulated_chests", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class RendererInit {
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers e) {
        // get() is called here, so the block entity type must already be registered by the time
        // this event fires.
        e.registerBlockEntityRenderer(BlockEntityInit.TABULATED_CHEST_BLOCK_ENTITY.get(), TabulatedChestRenderer::new);
    }

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions e) {
        e.registerLayerDefinition(TabulatedChestRenderer.LAYER_LOCATION, TabulatedChestRenderer::createBodyLayer);
    }
}
