// Forge stand-in
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    public final String name;
    private final Map<ResourceLocation, V> byName = new LinkedHashMap<>();
    private final List<V> byId = new ArrayList<>();

    public IForgeRegistry(String name) { this.name = name; }

    public void register(ResourceLocation key, V value) {
        if (byName.putIfAbsent(key, value) != null) throw new IllegalStateException(name + " " + key + " is already registered");
        byId.add(value);
    }

    public V get(ResourceLocation key) { return byName.get(key); }
    public int getId(V value) { return byId.indexOf(value); }
    public V byId(int id) { return id >= 0 && id < byId.size() ? byId.get(id) : null; }

    public ResourceLocation getKey(Object value) {
        return byName.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
