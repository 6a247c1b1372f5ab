/*
 * Defines the item form of the tabulated chest block, linking it to that block and a creative tab.
 */
package me.syritro.tabulated_chests.objects.items;

import me.syritro.tabulated_chests.init.BlockInit;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;

public class TabulatedChestItem extends BlockItem {
    public TabulatedChestItem() {
        // The block is fetched from BlockInit when this item is constructed, so it must already be
        // available then.
        super(BlockInit.TABULATED_CHEST.get(), new Properties ().m_41491_ (CreativeModeTab.f_40750_));
    }

}
