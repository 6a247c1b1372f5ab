/*
 * Adds the mod's chest texture to the client texture atlas that holds chest sprites, through a
 * static handler on the mod event bus.
 */
package me.syritro.tabulated_chests;

import net.minecraft.client.renderer.Sheets;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tabulated_chests", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class EventSubscriber {
    public static final ResourceLocation chestMaterial = new ResourceLocation("tabulated_chests", "block/tabulated_chest");

    @SubscribeEvent
    public static void onStitch(TextureStitchEvent.Pre event) {
        // The pre-stitch event fires once for each atlas, so any atlas whose location differs from
        // Sheets.f_110740_ is skipped.
        if (!event.getAtlas().m_118330_().equals(Sheets.f_110740_)) return;
        event.addSprite(EventSubscriber.chestMaterial);
    }
}
