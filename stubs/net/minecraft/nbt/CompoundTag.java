// Minecraft stand-in
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public Set<String> keys() { return tags.keySet(); }
    public boolean contains(String key) { return tags.containsKey(key); }
    public void m_128365_(String key, Tag value) { tags.put(key, value); }
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
    /**
     * The type argument is ignored here; Minecraft returns an empty list when a non-empty stored
     * list holds another element type.
     */
    public ListTag m_128437_(String key, int type) { return tags.get(key) instanceof ListTag list ? list : new ListTag(); }
    public void m_128405_(String key, int value) { tags.put(key, value); }
    public int m_128451_(String key) { return tags.get(key) instanceof Integer value ? value : 0; }
    /**
     * The array is copied on put and on get here, while Minecraft's tag keeps and returns the same
     * array.
     */
    public void m_128385_(String key, int[] value) { tags.put(key, value.clone()); }
    public void m_128408_(String key, List<Integer> value) { m_128385_(key, value.stream().mapToInt(Integer::intValue).toArray()); }
    public int[] m_128465_(String key) { return tags.get(key) instanceof int[] value ? value.clone() : new int[0]; }
    public void putByte(String key, byte value) { tags.put(key, new ByteTag(value)); }
    public byte getByte(String key) { return tags.get(key) instanceof ByteTag tag ? tag.value() : 0; }
    public void putString(String key, String value) { tags.put(key, value); }
    public String getString(String key) { return tags.get(key) instanceof String value ? value : ""; }
}
