// Minecraft stand-in
package net.minecraft.world;

public class CompoundContainer {
    private final Container first, second;

    public CompoundContainer(Container first, Container second) { this.first = first; this.second = second; }

    public boolean m_18927_(Container container) { return first == container || second == container; }
}
