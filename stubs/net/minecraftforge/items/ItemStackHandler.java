// Forge stand-in
package net.minecraftforge.items;

public class ItemStackHandler {
    /**
     * Ignores size and holds no slots, unlike Forge's, which keeps that many stacks.
     */
    public ItemStackHandler(int size) {}
}
