// Minecraft stand-in
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0, 0), UP(0, 1, 0, 0), NORTH(0, 0, -1, 180), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 90), EAST(1, 0, 0, 270);

    public final int x, y, z;
    private final float yRot;

    Direction(int x, int y, int z, float yRot) { this.x = x; this.y = y; this.z = z; this.yRot = yRot; }

    public Direction m_122424_() { return values()[ordinal() ^ 1]; }
    public Axis m_122434_() { return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z; }
    public float m_122435_() { return yRot; }
    public String toString() { return name().toLowerCase(); }

    public enum Axis {
        X, Y, Z;

        public boolean m_122479_() { return this != Y; }
    }
}
