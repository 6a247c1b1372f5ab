// Minecraft stand-in
package net.minecraft.world.inventory;

public class SimpleContainerData implements ContainerData {
    /**
     * No values are kept, while Minecraft's version holds an int array of this size.
     */
    public SimpleContainerData(int size) {}
}
