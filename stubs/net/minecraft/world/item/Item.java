// Minecraft stand-in
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    public final CreativeModeTab tab;

    public Item(Properties properties) { tab = properties.tab; }

    public static int m_41393_(Item item) { return ForgeRegistries.ITEMS.getId(item); }
    public static Item m_41445_(int id) { return Objects.requireNonNullElse(ForgeRegistries.ITEMS.byId(id), Items.f_41852_); }
    public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }

    public static class Properties {
        private CreativeModeTab tab;

        public Properties m_41491_(CreativeModeTab tab) {
            this.tab = tab;
            return this;
        }
    }
}
