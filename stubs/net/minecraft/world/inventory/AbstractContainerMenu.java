// Minecraft stand-in
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = new NonNullList<>();
    public final MenuType<?> type;
    public final int containerId;
    // The client's copy of this menu, which broadcastChanges keeps up to date.
    public AbstractContainerMenu remote;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> type, int containerId) { this.type = type; this.containerId = containerId; }

    protected static void m_38869_(Container container, int size) {
        if (container.m_6643_() < size) throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + size);
    }

    protected Slot m_38897_(Slot slot) {
        slot.index = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    public ItemStack m_142621_() { return carried; }
    public abstract boolean m_6875_(Player player);
    public abstract ItemStack m_7648_(Player player, int index);
    public void m_6199_(Container container) { m_38946_(); }

    /**
     * Values are copied straight into the client menu, where Minecraft compares each slot with its
     * last copy and sends only the changes.
     */
    public void m_38946_() {
        if (remote == null) return;
        for (Slot slot : f_38839_) {
            Slot copy = remote.f_38839_.get(slot.index);
            copy.container.m_6836_(copy.slot, slot.m_7993_().m_41777_());
        }
        remote.carried = carried.m_41777_();
    }

    public void m_6877_(Player player) {
        player.inventory.add(carried);
        carried = ItemStack.f_41583_;
    }

    // A left click on a slot: picks its stack up, puts the carried stack down, or swaps the two.
    public void clicked(int index, Player player) {
        Slot slot = f_38839_.get(index);
        ItemStack there = slot.m_7993_();
        if (carried.m_41619_()) {
            if (!slot.m_8010_(player)) return;
            carried = there;
            slot.m_5852_(ItemStack.f_41583_);
        } else if (slot.m_5857_(carried)) {
            if (there.m_41619_() || there.isSameItemSameTags(carried)) moveInto(carried, List.of(slot));
            else if (slot.m_8010_(player)) {
                slot.m_5852_(carried);
                carried = there;
            }
        }
    }

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        List<Slot> range = new ArrayList<>(f_38839_.subList(start, end));
        if (reverse) Collections.reverse(range);
        return moveInto(stack, range);
    }

    // Tops up the stacks of the same item first, then fills empty slots that take the stack.
    public static boolean moveInto(ItemStack stack, List<Slot> slots) {
        int before = stack.m_41613_();
        for (int pass = 0; pass < 2; pass++) {
            for (Slot slot : slots) {
                ItemStack there = slot.m_7993_();
                boolean fits = pass == 0 ? there.isSameItemSameTags(stack) : there.m_41619_() && slot.m_5857_(stack);
                // The cap is the slot limit, at most 64; Minecraft also caps at the item's own
                // maximum stack size, such as 16.
                int moved = Math.min(stack.m_41613_(), Math.min(slot.m_6641_(), 64) - there.m_41613_());
                if (!fits || stack.m_41619_() || moved <= 0) continue;
                // Filling goes on into further empty slots here, while Minecraft's second pass
                // stops after the first empty slot it fills.
                if (there.m_41619_()) slot.m_5852_(stack.split(moved));
                else {
                    there.setCount(there.m_41613_() + moved);
                    stack.setCount(stack.m_41613_() - moved);
                    slot.m_6654_();
                }
            }
        }
        return stack.m_41613_() != before;
    }
}
