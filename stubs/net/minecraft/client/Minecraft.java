// Minecraft stand-in: the client's part of the game.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Screen f_91080_;
    /**
     * A ServerPlayer, where Minecraft's client holds a LocalPlayer.
     */
    public ServerPlayer player;
    /**
     * Fixed size; Minecraft's follows the window.
     */
    public final int width = 427, height = 240;
    public boolean drawing;
    public final ItemRenderer itemRenderer = new ItemRenderer();
    public final Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>();
    public final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();
    public final Map<ResourceLocation, TextureAtlas> atlases = new HashMap<>();

    public static Minecraft m_91087_() { return INSTANCE; }
}
