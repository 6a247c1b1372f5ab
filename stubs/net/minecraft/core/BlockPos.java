// Minecraft stand-in
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }
    public BlockPos relative(Direction d) { return new BlockPos(x + d.x, y + d.y, z + d.z); }
    /**
     * Unlike Minecraft's labelled x=, y=, z= form.
     */
    public String toString() { return x + " " + y + " " + z; }
}
