/*
 * Packet record carrying an active tab index and a list of icon stacks. encode writes the int,
 * then the icons as an int array; decode reads them back in that same order, so the two must
 * change together. handle runs on the main thread of the receiving side and only acts when there
 * is a sender whose open menu is a TabulatedContainer. For such a menu it switches the tab and
 * replaces the tile's icon list.
 */
package me.syritro.tabulated_chests.networking;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import me.syritro.tabulated_chests.gui.container.TabulatedContainer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public record RefreshContainer(int activeTab, List<ItemStack> icons) {
    public static RefreshContainer decode (final FriendlyByteBuf buf) {
        int activeTab = buf.readInt();
        List<ItemStack> icons = new ArrayList<>();
        int[] iconIds = buf.m_130100_();
        for (int iconId : iconIds) {
            // Each int is turned back into an item by Item.m_41445_ and wrapped in a new stack of
            // count 1. Counts and tags from the sending side are not carried.
            icons.add(new ItemStack(Item.m_41445_(iconId)));
        }
        return new RefreshContainer(activeTab, icons);
    }

    public void encode (FriendlyByteBuf buf) {
        buf.writeInt(activeTab);
        int[] iconIds = new int[icons.size()];
        for (int k = 0; k < icons.size(); k++) {
            // Only the item of each stack is encoded, through Item.m_41393_.
            iconIds[k] = Item.m_41393_(icons.get(k).m_41720_());
        }
        buf.m_130089_(iconIds);
    }

    public static void handle (final RefreshContainer msg, final Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sender = ctx.get().getSender();
            if (sender == null) return;
            AbstractContainerMenu menu = sender.f_36096_;
            if (menu instanceof TabulatedContainer tc) {
                tc.changeTab(msg.activeTab());
                tc.tile.icons = msg.icons;
            }
        });
        // The packet is marked handled straight away; the queued work still runs later.
        ctx.get().setPacketHandled(true);
    }
}
