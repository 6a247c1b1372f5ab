// Minecraft stand-in
package net.minecraft.nbt;

public record ByteTag(byte value) implements Tag {
    public static ByteTag m_128273_(boolean value) { return new ByteTag((byte) (value ? 1 : 0)); }
}
