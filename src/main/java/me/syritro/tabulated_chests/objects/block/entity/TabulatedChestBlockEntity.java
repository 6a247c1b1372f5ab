package me.syritro.tabulated_chests.objects.block.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.syritro.tabulated_chests.gui.container.TabulatedContainer;
import me.syritro.tabulated_chests.init.BlockEntityInit;
import me.syritro.tabulated_chests.objects.block.TabulatedChest;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.CompoundContainer;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.entity.LidBlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;

/**
 * The block entity for the tabulated chest block
 * Implements Minecraft chest code
 */
public class TabulatedChestBlockEntity extends RandomizableContainerBlockEntity implements LidBlockEntity {

    public List<Integer> upgrades = new ArrayList<>();
    //The tab icons
    public List<ItemStack> icons = new ArrayList<>();
    //The item contents of the chest in a list of tabs, each having a list of items
    private List<List<ItemStack>> chestContents;
    /**
     * Fixed 27 slots holding the view of one tab; m_6555_ copies tab 0 in here before the menu
     * opens.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(TabulatedContainer.INVENTORY_SIZE, ItemStack.f_41583_);
    //The number of tabs
    public int tabs = 2;

    private final ItemStackHandler itemStackHandler = new ItemStackHandler(4);


    /**
     * Ranges from 0 (closed) to 1 (fully open).
     */
    public float lidAngle;
    protected float prevLidAngle;
    protected int numPlayersUsing;

    private int ticksSinceSync;
    private final String name = "Tabulated Chest";
    //The name of the compound used to store the items in the chest's NBT
    public final String tabItemsCompoundName = "TabItems";

    /**
     * Tracks the players that have the chest open and reacts when they open or close it
     */
    private final ContainerOpenersCounter openersCounter = new ContainerOpenersCounter() {
        /**
         * Sound to play when opening the chest
         */
        protected void m_142292_(Level level, BlockPos blockPos, BlockState blockState) {
            playSound(level, blockPos, blockState, SoundEvents.f_11749_);
        }

        /**
         * Sound to play when closing the chest
         */
        protected void m_142289_(Level level, BlockPos blockPos, BlockState blockState) {
            playSound(level, blockPos, blockState, SoundEvents.f_11747_);
        }

        /**
         * Updates the block when a player opens/closes the chest
         */
        protected void m_142148_(Level level, BlockPos blockPos, BlockState blockState, int previousCount, int newCount) {
            TabulatedChestBlockEntity.this.onOpenOrClose();
        }

        /**
         * Checks whether the player's open TabulatedContainer menu belongs to this chest
         * @param player the player to check
         * @return true if the player has this chest open
         */
        protected boolean m_142718_(Player player) {
            // A player counts only if their open menu is a TabulatedContainer backed by this chest
            // or by a CompoundContainer that includes it.
            if (!(player.f_36096_ instanceof TabulatedContainer menu)) {
                return false;
            } else {
                Container container = menu.getContainer();
                return container == TabulatedChestBlockEntity.this || container instanceof CompoundContainer compound && compound.m_18927_(TabulatedChestBlockEntity.this);
            }
        }
    };

    /**
     * Sets the block entity type
     */
    public TabulatedChestBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(BlockEntityInit.TABULATED_CHEST_BLOCK_ENTITY.get(), blockPos, blockState);
        // Starts with no tabs; they come from m_142466_ or setChestContents.
        chestContents = new ArrayList<>();
    }

    /**
     * Any player may use the chest
     */
    @Override
    public boolean m_7525_(Player player) {
        // Always true, so no distance or owner check is made here.
        return true;
    }

    @Override
    public int m_6643_() {
        // Always 27, the size of one tab; getTrueContainerSize gives the total over all tabs.
        return TabulatedContainer.INVENTORY_SIZE;
    }

    /**
     * @return the number of slots across all tabs
     */
    public int getTrueContainerSize() {
        // Rebuilds the flattened container on every call, so the cost grows with the total slot
        // count.
        return getTabsAsInventory().m_6643_();
    }

    @Override
    public boolean m_7983_() {
        // A chest with no tabs counts as empty.
        for (List<ItemStack> items : getTabs()) {
            for (ItemStack itemstack : items) {
                if (!itemstack.m_41619_()) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public int m_6893_() {
        return super.m_6893_();
    }

    /**
     * The title displayed on the chest UI
     */
    protected Component m_6820_() {
        return Component.m_237113_("Tabulated Chest");
    }

    /**
     * The display name of the chest
     */
    @NotNull
    @Override
    public Component m_5446_() {
        return Component.m_237113_("Tabulated Chest");
    }

    /**
     * Loads tab items from an NBT compound
     */
    public void loadTabItems(CompoundTag nbt) {
        // Type 10 selects compound entries; a missing key gives an empty list, so no tabs are
        // added.
        ListTag tabItems = nbt.m_128437_(tabItemsCompoundName, 10);

        // Appends to chestContents without clearing it; m_142466_ replaces the list before calling
        // this.
        for(int i = 0; i < tabItems.size(); ++i) {
            // Each tab is sized by m_6643_, so every loaded tab holds 27 slots.
            NonNullList<ItemStack> chestItems = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
            CompoundTag chestItemsCompound = tabItems.m_128728_(i);
            ContainerHelper.m_18980_(chestItemsCompound, chestItems);
            chestContents.add(chestItems);
        }
    }

    /**
     * Load the chest block entity data
     * Load in all the tabs
     * @param nbt is the compound containing the block entity data
     */
    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        super.m_142466_(nbt);

        // A missing "tabs" key reads as 0; here the value only sets the initial list capacity.
        tabs = nbt.m_128451_("tabs");
        chestContents = new ArrayList<>(tabs);

        upgrades = new ArrayList<>();
        Arrays.stream(nbt.m_128465_("upgrades")).forEach(upgrades::add);

        if (!this.m_59631_(nbt)) {
            loadTabItems(nbt);

            int[] iconsInt = nbt.m_128465_("icons");
            icons = new ArrayList<>();

            for (int i = 0; i < iconsInt.length; i++) {
                icons.add(new ItemStack(Item.m_41445_(iconsInt[i])));
            }

        }

    }

    /**
     * Stores tab items inside an NBT compound
     */
    public void saveTabItems(CompoundTag nbt) {
        ListTag tabItems = new ListTag();

        for (int i = 0; i < getTabs().size(); i++) {
            CompoundTag chestItemsCompound = new CompoundTag();

            //Get all items inside the tab and store them in chestItems
            List<ItemStack> itemsList = getTabs().get(i);
            // ContainerHelper takes a NonNullList, so the tab is copied into one of the same size.
            NonNullList<ItemStack> chestItems = NonNullList.m_122780_(itemsList.size(), ItemStack.f_41583_);

            for (int j = 0; j < chestItems.size(); j++) {
                chestItems.set(j, itemsList.get(j));
            }

            //Store the chest items
            ContainerHelper.m_18973_(chestItemsCompound, chestItems);
            tabItems.add(chestItemsCompound);
        }

        // With no tabs the key is left out, and loading then yields no tabs.
        if (!tabItems.isEmpty()) {
            nbt.m_128365_(tabItemsCompoundName, tabItems);
        }
    }

    /**
     * Stores all of the data needed for the chest block entity
     * Stores the tab data
     * @param compound is the compound where the data will be stored
     */
    @Override
    public void m_183515_(@NotNull CompoundTag compound) {
        super.m_183515_(compound);

        // Tabs, upgrades and icons are written only under the same condition under which m_142466_
        // reads them back.
        if (!this.m_59634_(compound)) {
            saveTabItems(compound);
            compound.m_128405_("tabs", tabs);
            compound.m_128408_("upgrades", upgrades);

            int[] iconsInt = new int[icons.size()];
            for (int i = 0; i < icons.size(); i++) {
                // Icons are stored as item ids and rebuilt in m_142466_ with m_41445_, so only the
                // item survives, not count or tags.
                iconsInt[i] = Item.m_41393_(icons.get(i).m_41720_());
            }
            compound.m_128385_("icons", iconsInt);
        }

    }

    /**
     * Called every tick, updates the current state of the chest lid
     * Plays open/close chest sounds
     */
    public static void tick(Level level, BlockPos blockPos, BlockState state, BlockEntity blockEntity) {
        if (blockEntity instanceof TabulatedChestBlockEntity chest) {
            int x = blockPos.m_123341_();
            int y = blockPos.m_123342_();
            int z = blockPos.m_123343_();
            ++chest.ticksSinceSync;
            // ticksSinceSync only increases, and getNumberOfPlayersUsing uses it to space out the
            // recounts.
            chest.numPlayersUsing = getNumberOfPlayersUsing(level, chest, chest.ticksSinceSync, x, y, z, chest.numPlayersUsing);
            chest.prevLidAngle = chest.lidAngle;
            float openSpeed = 0.1F;
            // The open sound plays once, on the tick the lid starts rising from fully closed.
            if (chest.numPlayersUsing > 0 && chest.lidAngle == 0.0F) {
                chest.playSound(SoundEvents.f_11749_);
            }

            // The lid moves only while it has not reached its target: 1 while in use, 0 when
            // unused.
            if (chest.numPlayersUsing == 0 && chest.lidAngle > 0.0F || chest.numPlayersUsing > 0 && chest.lidAngle < 1.0F) {
                float previousAngle = chest.lidAngle;
                if (chest.numPlayersUsing > 0) {
                    // Each tick moves the lid by 0.1, so a full open or close takes 10 ticks.
                    chest.lidAngle += openSpeed;
                } else {
                    chest.lidAngle -= openSpeed;
                }

                // Keeps lidAngle within 0 to 1.
                if (chest.lidAngle > 1.0F) {
                    chest.lidAngle = 1.0F;
                }

                // The close sound plays once, on the step that carries the lid from 0.5 or above
                // to below 0.5, for example 0.5 down to 0.4.
                if (chest.lidAngle < 0.5F && previousAngle >= 0.5F) {
                    chest.playSound(SoundEvents.f_11747_);
                }

                if (chest.lidAngle < 0.0F) {
                    chest.lidAngle = 0.0F;
                }
            }

        }
    }


    /**
     * Periodically recounts the players using a block entity on the server
     * @param numberOfPlayersUsing the current count
     * @return the updated count
     */
    public static int getNumberOfPlayersUsing(Level level, BaseContainerBlockEntity blockEntity, int ticks, int x, int y, int z, int numberOfPlayersUsing) {
        // Recounts only on the server, only while someone is counted, and once every 200 ticks,
        // offset by the block position so chests recount on different ticks; for example ticks 190
        // at 5, 3, 2 gives 200 and triggers a recount.
        if (!level.f_46443_ && numberOfPlayersUsing != 0 && (ticks + x + y + z) % 200 == 0) {
            numberOfPlayersUsing = getNumberOfPlayersUsing(level, blockEntity, x, y, z);
        }

        return numberOfPlayersUsing;
    }

    /**
     * Returns the number of players using this chest
     * # of players is incremented by 1 for each player using a container of the same inventory as this chest entity
     * @return # of players
     */
    public static int getNumberOfPlayersUsing(Level world, BaseContainerBlockEntity blockEntity, int x, int y, int z) {
        int i = 0;
        float range = 5.0F;
        //For all players within 5 blocks of the chest
        for(Player player : world.m_45976_(Player.class, new AABB(x - range, y - range, z - range, x + 1 + range, y + 1 + range, z + 1 + range))) {
            if (player.f_36096_ instanceof TabulatedContainer menu) {
                Container container = menu.getContainer();
                // Uses the same matching rule as the openers counter's m_142718_.
                if (container == blockEntity || container instanceof CompoundContainer compound && compound.m_18927_(blockEntity)) {
                    ++i;
                }
            }
        }
        return i;
    }

    /**
     * Plays a sound at volume 0.5 and pitch between 0.9 and 1.0
     */
    public static void playSound(Level world, BlockPos pos, BlockState blockState, SoundEvent sound) {
        double x = pos.m_123341_() + 0.5D;
        double y = pos.m_123342_() + 0.5D;
        double z = pos.m_123343_() + 0.5D;
        world.m_6263_(null, x, y, z, sound, SoundSource.BLOCKS, 0.5F, world.f_46441_.m_188501_() * 0.1F + 0.9F);
    }

    private void playSound(SoundEvent sound) {
        // The level is null until the block entity is placed in a world.
        if (f_58857_ == null) return;
        double x = f_58858_.m_123341_() + 0.5D;
        double y = f_58858_.m_123342_() + 0.5D;
        double z = f_58858_.m_123343_() + 0.5D;
        f_58857_.m_6263_(null, x, y, z, sound, SoundSource.BLOCKS, 0.5F, f_58857_.f_46441_.m_188501_() * 0.1F + 0.9F);
    }

    /**
     * Sets numPlayersUsing to type when id is 1
     */
    @Override
    public boolean m_7531_(int id, int type) {
        // Only id 1 carries the player count; any other id is left to the parent class.
        if (id == 1) {
            numPlayersUsing = type;
            return true;
        } else {
            return super.m_7531_(id, type);
        }
    }

    /**
     * Runs openersCounter openContainer on the player who opened it
     */
    @Override
    public void m_5856_(Player player) {
        if (!player.m_5833_() && this.f_58857_ != null) {
            // Clears a negative count left by unmatched closes before counting this player.
            if (numPlayersUsing < 0)
                numPlayersUsing = 0;

            numPlayersUsing++;
            this.openersCounter.m_155452_(player, this.f_58857_, this.m_58899_(), this.m_58900_());
        }
    }

    /**
     * Runs openersCounter closeContainer on the player who closed it
     */
    @Override
    public void m_5785_(Player player) {
        if (!player.m_5833_() && this.f_58857_ != null) {
            // This can go below zero; m_5856_ resets a negative count to zero before adding the
            // next player.
            numPlayersUsing--;
            // The counter's m_142148_ also calls onOpenOrClose, so a close can send the block
            // event twice.
            onOpenOrClose();
            this.openersCounter.m_155468_(player, this.f_58857_, this.m_58899_(), this.m_58900_());
        }
    }

    /**
     * Used internally when opening/closing the chest
     */
    protected void onOpenOrClose() {
        if (this.f_58857_ == null) return;
        Block block = this.m_58900_().m_60734_();
        if (block instanceof TabulatedChest) {
            // Event id 1 carries numPlayersUsing to clients, where m_7531_ reads it back into
            // numPlayersUsing.
            this.f_58857_.m_7696_(this.f_58858_, block, 1, numPlayersUsing);
            this.f_58857_.m_46672_(this.f_58858_, block);
        }
    }

    /**
     * Returns the 27-slot items list, not the flattened tabs.
     */
    public NonNullList<ItemStack> m_7086_() {
        return this.items;
    }

    /**
     * Replaces the 27-slot list that m_7086_ returns.
     */
    public void m_6520_(NonNullList<ItemStack> items) {
        this.items = items;
    }

    /**
     * Gets chestContents
     * The contents of the chest divided up into tabs
     * @return tabulated chest contents
     */
    public List<List<ItemStack>> getTabs() {
        return chestContents;
    }

    /**
     * Converts 2D list chestContents to 1D list
     * to be used by vanilla code which wants to access ItemStacks in slots on the inventory
     * @return 1D list of chest contents
     */
    public Container getTabsAsInventory() {
        // Flattens tab by tab in order; with two 27-slot tabs, slot 27 is slot 0 of tab 1.
        List<ItemStack> retList = new ArrayList<>();
        for (List<ItemStack> tab : getTabs()) {
            retList.addAll(tab);
        }

        // The container is new on every call, so putting a different stack into one of its slots
        // does not change chestContents.
        Container inv = new SimpleContainer(retList.size());
        for(int s = 0; s < retList.size(); ++s) {
            inv.m_6836_(s, retList.get(s));
        }

        return inv;
    }

    /**
     * @param list The items to add to the chest
     */
    public void setChestContents(List<List<ItemStack>> list) {
        // Stores the given list itself, so later changes made through either reference are seen by
        // both.
        this.chestContents = list;
    }

    /**
     * @return a new TabulatedContainer object for the given chest on the server
     */
    @Override
    public AbstractContainerMenu m_6555_(int id, Inventory playerInventory) {
        //Copies the first tab into the chest's own slots before opening the menu
        if (chestContents.size() > 0) {
            // Only the first 27 slots of tab 0 are copied; if tab 0 is shorter, the remaining
            // slots keep their old stacks.
            for (int i = 0; i < TabulatedContainer.INVENTORY_SIZE; i++) {
                if (chestContents.get(0).size() > i) {
                    this.m_6836_(i, chestContents.get(0).get(i));
                }
            }
        }

        // The cast to ServerPlayer assumes this runs on the server.
        return new TabulatedContainer(id, playerInventory, this, this, (ServerPlayer) playerInventory.f_35978_);
    }

    /**
     * @return The current position of the chest lid, between the closed and open position,
     * calculated based off prevLidAngle and lidAngle
     */
    @OnlyIn(Dist.CLIENT)
    public float m_6683_(float time) {
        // Blends the previous and current angle by the partial tick time, giving a value from 0 to
        // 1.
        return Mth.m_14179_(time, this.prevLidAngle, this.lidAngle);
    }
}
