// Minecraft stand-in
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11749_ = new SoundEvent(new ResourceLocation("block.chest.open"));
    public static final SoundEvent f_11747_ = new SoundEvent(new ResourceLocation("block.chest.close"));
}
