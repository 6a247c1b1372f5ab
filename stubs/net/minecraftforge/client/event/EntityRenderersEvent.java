// Forge stand-in
package net.minecraftforge.client.event;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Both methods build at once; Forge stores the layer supplier and renderer provider and builds
 * them later on resource reload.
 */
public class EntityRenderersEvent {
    public static class RegisterLayerDefinitions {
        public void registerLayerDefinition(ModelLayerLocation location, Supplier<LayerDefinition> layer) {
            Minecraft.m_91087_().layers.put(location, layer.get());
            System.out.println("layer " + location);
        }
    }

    public static class RegisterRenderers {
        public <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
            Minecraft.m_91087_().renderers.put(type, provider.create(new BlockEntityRendererProvider.Context()));
            System.out.println("renderer for block entity type " + ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type));
        }
    }
}
