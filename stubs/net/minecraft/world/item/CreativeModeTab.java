// Minecraft stand-in
package net.minecraft.world.item;

public record CreativeModeTab(String name) {
    public static final CreativeModeTab f_40750_ = new CreativeModeTab("decorations");
}
