/*
 * Shows one tab of a multi-tab chest at a time through 27 shared slots, while the block entity
 * keeps every tab as a list of stacks. m_38946_ saves the slots into the active tab and stores all
 * tabs. It also turns an item in the upgrade slot into new tabs or an installed upgrade, and sends
 * RefreshScreen to the player. changeTab loads another tab into the slots.
 */
package me.syritro.tabulated_chests.gui.container;

import java.util.ArrayList;
import java.util.List;

import me.syritro.tabulated_chests.gui.container.slot.UpgradeSlot;
import me.syritro.tabulated_chests.init.BlockInit;
import me.syritro.tabulated_chests.init.ContainerInit;
import me.syritro.tabulated_chests.networking.NetworkDispatcher;
import me.syritro.tabulated_chests.networking.RefreshScreen;
import me.syritro.tabulated_chests.objects.block.entity.TabulatedChestBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.PacketDistributor;

public class TabulatedContainer extends AbstractContainerMenu {
    private final Container inventory;
    /**
     * One inner list per tab, indexed by tab number; m_38946_ pads the active tab's list to 27
     * stacks.
     */
    private final List<List<ItemStack>> items;
    public static final int INVENTORY_SIZE = 3 * 9;
    public final TabulatedChestBlockEntity tile;

    final ServerPlayer player; //Player will be null if on client
    final UpgradeSlot upgradeSlot;
    public int activeTab = 0;
    private int ticks = 0;
    public TabulatedContainer(int windowId, Inventory playerInv) {
        this(windowId, playerInv, new ItemStackHandler(TabulatedContainer.INVENTORY_SIZE), BlockPos.f_121853_, new SimpleContainerData(TabulatedContainer.INVENTORY_SIZE));
    }

    /**
     * Builds a fresh 27-slot container and a new block entity at blockPos from the chest block,
     * with no server player, so this menu never sends the third-call refresh in m_38946_.
     */
    public TabulatedContainer(int windowId, Inventory playerInv, ItemStackHandler itemStackHandler, BlockPos blockPos, ContainerData simpleContainerData) {
        this(windowId, playerInv, new SimpleContainer(TabulatedContainer.INVENTORY_SIZE), new TabulatedChestBlockEntity(blockPos, BlockInit.TABULATED_CHEST.get().m_49966_()), null);
    }

    /**
     * Slot indices follow the order in which slots are added: upgrade slot 0, chest slots 1 to 27,
     * hotbar 28 to 36 and player inventory 37 to 63; m_7648_ depends on these ranges.
     */
    public TabulatedContainer(int windowId, Inventory playerInventory, Container inventory, TabulatedChestBlockEntity tile, ServerPlayer player) {
        super(ContainerInit.TABULATED_CONTAINER.get(), windowId);
        m_38869_(inventory, TabulatedContainer.INVENTORY_SIZE);

        this.inventory = inventory;
        this.items = tile.getTabs();
        this.tile = tile;
        this.player = player;

        inventory.m_5856_(playerInventory.f_35978_);
        Container upgradeInv = new SimpleContainer(1);
        this.upgradeSlot = (UpgradeSlot)this.m_38897_(new UpgradeSlot(upgradeInv, 0, 179, 70));

        //Adding slots
        for (int y = 0; y < 3; ++y) {
            for (int x = 0; x < 9; ++x) {
                this.m_38897_(new Slot(inventory, x + y * 9, 8 + (x * 18), 18 + (y * 18)));
            }
        }

        //Player hotbar
        for (int k = 0; k < 9; ++k) {
            this.m_38897_(new Slot(playerInventory, k, 8 + (k * 18), 144));
        }

        //Player inventory
        for (int y = 0; y < 3; ++y) {
            for (int x = 0; x < 9; ++x) {
                this.m_38897_(new Slot(playerInventory, x + (y * 9) + 9, 8 + (x * 18), 86 + (y * 18)));
            }
        }
    }

    public boolean m_6875_(Player player) {
        return this.inventory.m_6542_(player);
    }

    @Override
    public ItemStack m_7648_(Player playerIn, int index) {
        // Returns a copy of the slot's stack as it was before the move, or empty when the slot
        // holds nothing. For example, moving 64 items where only 40 fit leaves 24 in the slot,
        // which is then marked changed, and the copy of 64 is returned.
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot.m_6657_()) {
            ItemStack itemstack1 = slot.m_7993_();
            itemstack = itemstack1.m_41777_();
            // The upgrade slot is index 0, so the chest slots are 1..27. An index up to 27 moves
            // into the player's range from 28 to the end; any other index moves into 1..27. A
            // failed move returns empty.
            if (index <= TabulatedContainer.INVENTORY_SIZE) {
                if (!this.m_38903_(itemstack1, TabulatedContainer.INVENTORY_SIZE + 1, this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else if (!this.m_38903_(itemstack1, 1, TabulatedContainer.INVENTORY_SIZE + 1, false)) {
                return ItemStack.f_41583_;
            }

            if (itemstack1.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }

        return itemstack;
    }

    /**
     * Sets activeTab even when the tab does not exist yet, but copies into the slots only when
     * items has that tab. Each of the 27 slots gets the tab's stack at the same index, or empty
     * past the list's end, so a tab holding 10 stacks empties slots 10 to 26.
     */
    public void changeTab(int tab) {
        activeTab = tab;
        if (items.size() <= activeTab) return;
        for (int k = 0; k < inventory.m_6643_(); ++k) {
            if (items.get(activeTab).size() > k) {
                inventory.m_6836_(k, items.get(activeTab).get(k));
            } else {
                inventory.m_6836_(k, ItemStack.f_41583_);
            }
        }
        this.m_6199_(inventory);
    }

    /**
     * Saves the slots into the active tab and hands all tabs to the block entity before it looks
     * at the upgrade slot, so a list added below is in place for the next call.
     */
    @Override
    public void m_38946_() {
        super.m_38946_();
        // On the third call of a menu that has a player, this tells the client the tab count,
        // installed upgrades and icons. It also removes each installed upgrade's item from the
        // slot's accepted list, so that upgrade cannot be placed again.
        if (this.ticks == 2 && this.player != null) {
            NetworkDispatcher.networkChannel.send(PacketDistributor.PLAYER.with(() -> this.player), new RefreshScreen(tile.tabs, this.upgradesToArray(), tile.icons));
            this.tile.upgrades.forEach(this.upgradeSlot::removeWithIndex);
        }

        ++this.ticks;
        // Pads items so every tab counted in tile.tabs has a list; with 2 lists and tabs at 5,
        // three empty lists are added.
        while (items.size() < tile.tabs) {
            items.add(new ArrayList<>(TabulatedContainer.INVENTORY_SIZE));
        }
        for (int k = 0; k < TabulatedContainer.INVENTORY_SIZE; ++k) {
            while (items.get(activeTab).size() <= k) {
                items.get(activeTab).add(ItemStack.f_41583_);
            }
            items.get(activeTab).set(k, inventory.m_8020_(k));
        }
        this.tile.setChestContents(items);

        // Items.f_42009_ adds as many tabs as the stack's count but appends only one list, and the
        // padding loop above adds the rest on the next call. For example, tabs 2 plus a count of 3
        // gives 5 tabs with 3 lists, then 2 more lists are added. The other two items install
        // upgrade 1 or 0 and leave the accepted list, so this menu refuses a second one.
        Item upgradeItem = upgradeSlot.m_7993_().m_41720_();
        if (upgradeItem == Items.f_42009_) {
            this.tile.tabs += upgradeSlot.m_7993_().m_41613_();
            this.upgradeSlot.m_5852_(ItemStack.f_41583_);
            items.add(new ArrayList<>(TabulatedContainer.INVENTORY_SIZE));
            NetworkDispatcher.networkChannel.send(PacketDistributor.PLAYER.with(() -> this.player), new RefreshScreen(tile.tabs, this.upgradesToArray(), tile.icons));
        } else if (upgradeItem == Items.f_42418_) {
            this.upgradeSlot.m_5852_(ItemStack.f_41583_);
            this.upgradeSlot.upgradeConsumables.remove(Items.f_42418_);
            this.tile.upgrades.add(1);
            NetworkDispatcher.networkChannel.send(PacketDistributor.PLAYER.with(() -> this.player), new RefreshScreen(tile.tabs, this.upgradesToArray(), tile.icons));
        } else if (upgradeItem == Items.f_42748_) {
            this.upgradeSlot.m_5852_(ItemStack.f_41583_);
            this.upgradeSlot.upgradeConsumables.remove(Items.f_42748_);
            this.tile.upgrades.add(0);
            NetworkDispatcher.networkChannel.send(PacketDistributor.PLAYER.with(() -> this.player), new RefreshScreen(tile.tabs, this.upgradesToArray(), tile.icons));
        }
    }

    int[] upgradesToArray() {
        int[] mappedUpgrades = new int[this.tile.upgrades.size()];
        for (int k = 0; k < mappedUpgrades.length; ++k) {
            mappedUpgrades[k] = this.tile.upgrades.get(k);
        }
        return mappedUpgrades;
    }

    public Container getContainer() {
        return this.inventory;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        this.inventory.m_5785_(player);
    }
}
