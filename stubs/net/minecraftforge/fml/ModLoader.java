// Forge stand-in, the mod loader: loads the one mod that META-INF/mods.toml names.
package net.minecraftforge.fml;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    public static void load() throws Exception {
        URL url = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
        Path toml = url == null ? null : Path.of(url.toURI());
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(toml == null ? "" : Files.readString(toml));
        if (!modId.find()) throw new IllegalStateException("no modId in META-INF/mods.toml on the class path");
        // The vanilla items and blocks register first, so they take the first ids.
        Class.forName(Items.class.getName());

        // The mod's classes are the ones beside mods.toml.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        Class<?> modClass = null;
        Path root = toml.getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (mod != null && mod.value().equals(modId.group(1))) modClass = type;
                // Only mod-bus client subscribers are registered; Forge would also put FORGE-bus
                // subscribers on its game event bus.
                if (subscriber != null && subscriber.modid().equals(modId.group(1)) && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD && List.of(subscriber.value()).contains(Dist.CLIENT)) modBus.register(type);
            }
        }
        if (modClass == null) throw new IllegalStateException("no @Mod class for " + modId.group(1));
        modClass.getConstructor().newInstance();

        // Fires RegisterEvent for just these four registries, whereas Forge fires it for every
        // registry.
        for (IForgeRegistry<?> registry : List.<IForgeRegistry<?>>of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES)) {
            modBus.post(new RegisterEvent(registry));
        }
        // No common setup event is posted before client setup, unlike Forge.
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        for (ResourceLocation location : List.of(TextureAtlas.f_118259_, Sheets.f_110740_)) {
            TextureAtlas atlas = new TextureAtlas(location);
            modBus.post(new TextureStitchEvent.Pre(atlas));
            Minecraft.m_91087_().atlases.put(location, atlas);
            System.out.println("atlas " + location + " sprites " + atlas.sprites);
        }
    }
}
