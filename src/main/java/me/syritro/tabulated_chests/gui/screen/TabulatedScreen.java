/*
 * Draws the chest screen with a row of tab buttons above it, seven per page, with arrows to change
 * page and icons for installed upgrades. A left click on a tab sends RefreshContainer with the new
 * active tab and the icon list. A middle click makes a copy of the non-empty stack from the menu's
 * m_142621_ into that tab's icon. Clicks rely on tabY, which rendering sets.
 */
package me.syritro.tabulated_chests.gui.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import me.syritro.tabulated_chests.gui.container.TabulatedContainer;
import me.syritro.tabulated_chests.networking.NetworkDispatcher;
import me.syritro.tabulated_chests.networking.RefreshContainer;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class TabulatedScreen extends AbstractContainerScreen<TabulatedContainer> {
    private static final ResourceLocation GuiTextures =  new ResourceLocation("tabulated_chests", "textures/gui/container/tabulated_chest.png");
    /**
     * Tabs per page; page p shows tabs 7p to 7p + 6.
     */
    private static final int TABS_TILL_OFFSET = 7;
    public int[] upgrades = new int[0];
    public int tabs;
    public List<ItemStack> tabIcons;
    int tabOffset = 0;
    int activeTab = 0;
    /**
     * Top of the screen image, set on each render; click handling reads the value from the last
     * frame, which is 0 before the first.
     */
    private int tabY;


    public TabulatedScreen(TabulatedContainer container, Inventory playerInventory, Component title) {
        super(container, playerInventory, title);
        this.f_97726_ = 205;
        this.f_97727_ = 168;
        // tabIcons refers to the block entity's icon list itself, so the middle-click edits below
        // change that list too.
        this.tabs = container.tile.tabs;
        this.tabIcons = container.tile.icons;
        assert this.f_96541_ != null;
    }

    @Override
    protected void m_7286_(PoseStack stack, float partialTick, int mouseX, int mouseY) {
        RenderSystem.m_157429_(1, 1, 1, 1);
        RenderSystem.m_157456_(0, GuiTextures);
        int left = (this.f_96543_ - this.getXSize()) / 2;
        int top = (this.f_96544_ - this.getYSize()) / 2;
        this.m_93228_(stack, left, top, 0, 0, this.getXSize(), this.getYSize());
    }

    @Override
    public boolean m_6375_(double x, double y, int button) {
        if (this.f_96541_ == null) return false;
        // Loops over the tabs visible on this page; 10 tabs on page 1 gives min(7, 3) = 3 buttons,
        // for tabs 7 to 9. Each button is 27 pixels wide and spans the 30 pixels above tabY.
        for (int k = 0; k < Math.min(TABS_TILL_OFFSET, tabs - (TABS_TILL_OFFSET * tabOffset)); ++k) {
            int tabX = (this.f_96543_ - this.getXSize()) / 2 + 2 + (27 * k);
            int clickedTab = k + tabOffset * TABS_TILL_OFFSET;
            if (y >= tabY - 30 && y <= tabY && x >= tabX && x <= tabX + 27) {
                if (button == 0) {
                    this.activeTab = clickedTab;
                    NetworkDispatcher.networkChannel.sendToServer(new RefreshContainer(this.activeTab, this.tabIcons));
                } else if (button == 2) { //Middle mouse
                    // Pads the icon list with default icons so the clicked index can be set.
                    while (tabIcons.size() <= clickedTab) {
                        this.tabIcons.add(new ItemStack(Items.f_42009_));
                    }
                    if (!this.f_97732_.m_142621_().m_41619_()) { //Local
                        this.tabIcons.set(clickedTab, this.f_97732_.m_142621_().m_41777_());
                        NetworkDispatcher.networkChannel.sendToServer(new RefreshContainer(this.activeTab, this.tabIcons));
                    }
                }
            }
        }
        //Offset stuff
        int arrowY = tabY - 13; //Top boundary
        // The arrows sit in a 13-pixel band just above the image; the back arrow counts only past
        // page 0, and the forward arrow only while tabs remain beyond this page.
        if (y >= arrowY && y <= arrowY + 13) {
            if (tabOffset != 0) {
                int arrowX = (this.f_96543_ - this.getXSize()) / 2 - 18;
                if (x >= arrowX && x <= arrowX + 13) --tabOffset;
            }
            if (tabs - (tabOffset * TABS_TILL_OFFSET) > TABS_TILL_OFFSET) {
                int arrowX = (this.f_96543_ - this.getXSize()) / 2 + this.getXSize() + 5;
                if (x >= arrowX && x <= arrowX + 13) ++tabOffset;
            }
        }
        // The click is always passed on, so slot clicks still work after a tab or arrow is hit.
        return super.m_6375_(x, y, button);
    }

    @Override
    public void m_6305_(PoseStack stack, int mouseX, int mouseY, float partialTick) {
        this.m_7333_(stack);
        super.m_6305_(stack, mouseX, mouseY, partialTick);
        this.m_7025_(stack, mouseX, mouseY);

        RenderSystem.m_157456_(0, GuiTextures);

        //Rendering the tabs
        tabY = (this.f_96544_ - this.getYSize()) / 2;
        // The active tab is drawn 32 pixels tall from a different texture area and starts 2 pixels
        // higher, so it stands out from the 30-pixel inactive tabs.
        for (int k = 0; k < Math.min(tabs - (tabOffset * TABS_TILL_OFFSET), TABS_TILL_OFFSET); ++k) {
            int index = k + tabOffset * TABS_TILL_OFFSET;
            if (index == this.activeTab) this.m_93228_(stack, (this.f_96543_ - this.getXSize()) / 2 + 2 + (27 * k), tabY - 32, 27, 168, 27, 32);
            else this.m_93228_(stack, (this.f_96543_ - this.getXSize()) / 2 + 2 + (27 * k), tabY - 30, 0, 167, 27, 30);
        }

        //Rendering the offset stuff
        if (tabOffset != 0) this.m_93228_(stack, (this.f_96543_ - this.getXSize()) / 2 - 18, tabY - 13, 54, 168, 13, 13);
        if (tabs - (tabOffset * TABS_TILL_OFFSET) > TABS_TILL_OFFSET) this.m_93228_(stack, (this.f_96543_ - this.getXSize()) / 2 + this.getXSize() + 5, tabY - 13, 61, 168, 13, 13);

        //Rendering upgrades
        if (upgradesContains(0)) this.m_93228_(stack, (this.f_96543_ - this.getXSize()) / 2 + 178, tabY + 91, 90, 168, 16, 16);
        if (upgradesContains(1)) this.m_93228_(stack, (this.f_96543_ - this.getXSize()) / 2 + 178, tabY + 111, 74, 168, 16, 16);

        for (int k = 0; k < Math.min(tabs - (tabOffset * TABS_TILL_OFFSET), TABS_TILL_OFFSET); ++k) {
            int index = k + tabOffset * TABS_TILL_OFFSET;
            ItemStack tab = new ItemStack(Items.f_42009_);
            // A tab falls back to the default icon when the list is too short or holds the shared
            // empty stack instance; the check compares references, not contents.
            if (this.tabIcons.size() > index && this.tabIcons.get(index) != ItemStack.f_41583_) {
                tab = this.tabIcons.get(index);
            }
            this.f_96542_.m_115123_(tab, (this.f_96543_ - this.getXSize()) / 2 + 8 + (27 * k), tabY - 24);
        }
    }

    boolean upgradesContains(int upgrade) {
        for (int i : this.upgrades) if (upgrade == i) return true;
        return false;
    }
}
