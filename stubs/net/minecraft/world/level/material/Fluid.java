// Minecraft stand-in
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

public class Fluid {
    private final String name;
    private final int tickDelay;

    public Fluid(String name, int tickDelay) { this.name = name; this.tickDelay = tickDelay; }

    public FluidState m_76068_(boolean falling) { return new FluidState(this); }
    public int m_6718_(LevelReader level) { return tickDelay; }
    public String toString() { return name; }
}
