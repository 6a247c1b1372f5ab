// Minecraft stand-in
package net.minecraft.client.renderer.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemProperties {
    public static void register(Item item, ResourceLocation name, PropertyFunction function) {
        // The function is dropped here, while Minecraft keeps it so item models can read the
        // property.
        System.out.println("item property " + name + " on " + item);
    }

    public interface PropertyFunction {
        float call(Object stack, Object level, Object entity, int seed);
    }
}
