// Minecraft stand-in
package net.minecraft.client.resources.model;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

public record Material(ResourceLocation atlasLocation, ResourceLocation texture) {
    public VertexConsumer m_119194_(MultiBufferSource buffers, Function<ResourceLocation, RenderType> renderType) {
        TextureAtlas atlas = Minecraft.m_91087_().atlases.get(atlasLocation);
        // A missing sprite throws here, where Minecraft falls back to its missing-texture sprite.
        if (atlas == null || !atlas.sprites.contains(texture)) throw new IllegalStateException("sprite " + texture + " is not stitched into " + atlasLocation);
        System.out.println("material " + texture + " from " + atlasLocation);
        return buffers.m_6299_(renderType.apply(atlasLocation));
    }
}
