// Minecraft stand-in
package net.minecraft.world.level.material;

public class Fluids {
    public static final Fluid EMPTY = new Fluid("minecraft:empty", 0);
    public static final Fluid f_76193_ = new Fluid("minecraft:water", 5);
}
