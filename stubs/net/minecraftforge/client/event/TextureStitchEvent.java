// Forge stand-in
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

public class TextureStitchEvent {
    public static class Pre {
        private final TextureAtlas atlas;

        public Pre(TextureAtlas atlas) { this.atlas = atlas; }

        public TextureAtlas getAtlas() { return atlas; }
        public boolean addSprite(ResourceLocation sprite) { return atlas.sprites.add(sprite); }
    }
}
