// Minecraft stand-in
package net.minecraft.world.inventory;

public interface ContainerData {}
