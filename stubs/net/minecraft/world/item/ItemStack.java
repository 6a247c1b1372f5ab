// Minecraft stand-in
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }

    public static ItemStack of(CompoundTag saved) {
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.get(new ResourceLocation(saved.getString("id"))), saved.getByte("Count"));
        if (saved.contains("tag")) stack.tag = saved.getCompound("tag");
        return stack;
    }

    public CompoundTag save(CompoundTag saved) {
        saved.putString("id", m_41720_().toString());
        saved.putByte("Count", (byte) count);
        if (tag != null) saved.m_128365_("tag", tag);
        return saved;
    }

    public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public CompoundTag getTag() { return tag; }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        // The copy shares this stack's CompoundTag, so m_41700_ on either stack changes the
        // other's tags too. Minecraft gives a copied stack its own copy of the tag.
        copy.tag = tag;
        return copy;
    }

    public ItemStack split(int amount) {
        ItemStack part = m_41777_();
        if (!m_41619_()) part.count = Math.min(amount, count);
        count -= part.m_41613_();
        return part;
    }

    public void m_41700_(String key, Tag value) {
        if (tag == null) tag = new CompoundTag();
        tag.m_128365_(key, value);
    }

    public boolean isSameItemSameTags(ItemStack other) { return m_41720_() == other.m_41720_() && Objects.equals(tag, other.tag); }

    public String toString() { return m_41613_() + " " + m_41720_() + (tag == null ? "" : " " + tag.keys()); }
}
