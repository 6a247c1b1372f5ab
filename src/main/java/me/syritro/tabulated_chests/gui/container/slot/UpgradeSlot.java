/*
 * A one-item slot that accepts only items still listed in upgradeConsumables; removeWithIndex
 * drops the item of an upgrade that is already installed.
 */
package me.syritro.tabulated_chests.gui.container.slot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class UpgradeSlot extends Slot {
    /**
     * Items this slot accepts; each slot has its own list, which shrinks as upgrades are
     * installed.
     */
    public List<Item> upgradeConsumables = new ArrayList<>() {{this.add(Items.f_42009_); this.add(Items.f_42418_); this.add(Items.f_42748_);}};
    public UpgradeSlot(Container inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    public int m_6641_() {
        return 1;
    }

    public boolean m_8010_(Player player) {
        return false;
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        return upgradeConsumables.contains(stack.m_41720_());
    }

    /**
     * Upgrade 0 maps to Items.f_42748_ and 1 to Items.f_42418_, matching what m_38946_ records for
     * each; any other number changes nothing.
     */
    public void removeWithIndex(int index) {
        switch (index) {
            case 0 -> this.upgradeConsumables.remove(Items.f_42748_);
            case 1 -> this.upgradeConsumables.remove(Items.f_42418_);
        }
    }
}
