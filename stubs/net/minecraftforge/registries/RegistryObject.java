// Forge stand-in
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

/**
 * Has no equality by name, unlike Forge's.
 */
public class RegistryObject<T> {
    public final ResourceLocation name;
    Object value;

    RegistryObject(ResourceLocation name) { this.name = name; }

    @SuppressWarnings("unchecked")
    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + name);
        return (T) value;
    }
}
