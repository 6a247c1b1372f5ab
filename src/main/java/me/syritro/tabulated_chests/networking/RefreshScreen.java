/*
 * Message carrying a tab count, an int array of upgrades and a list of icon stacks. encode writes
 * tabs, then upgrades, then the icons, each mapped to an int by Item.m_41393_; decode must read
 * them in that same order. handle queues the work on the main thread and reaches
 * NetworkClientHandler only on Dist.CLIENT through DistExecutor. The nested supplier keeps that
 * client-side class from loading anywhere else.
 */
package me.syritro.tabulated_chests.networking;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class RefreshScreen {
    public final int tabs;
    public final int[] upgrades;
    public final List<ItemStack> icons;

    public RefreshScreen (int tabs, int[] upgrades, List<ItemStack> icons) {
        this.tabs = tabs;
        this.upgrades = upgrades;
        this.icons = icons;
    }

    public static RefreshScreen decode (final FriendlyByteBuf buf) {
        int tabs = buf.readInt();
        int[] upgrades = buf.m_130100_();
        List<ItemStack> icons = new ArrayList<>();
        int[] iconIds = buf.m_130100_();
        for (int iconId : iconIds) {
            // Rebuilt stacks have count 1, so only the item survives the round trip. For example,
            // a stack of 16 arrives as a single item of the same kind.
            icons.add(new ItemStack(Item.m_41445_(iconId)));
        }
        return new RefreshScreen(tabs, upgrades, icons);
    }

    public void encode (final FriendlyByteBuf buf) {
        buf.writeInt(tabs);
        buf.m_130089_(upgrades);
        int[] iconIds = new int[icons.size()];
        for (int k = 0; k < icons.size(); k++) {
            iconIds[k] = Item.m_41393_(icons.get(k).m_41720_());
        }
        buf.m_130089_(iconIds);
    }

    public static void handle (final RefreshScreen message, final Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> NetworkClientHandler.handle(message)));
        ctx.setPacketHandled(true);
    }
}
