// Minecraft stand-in, the game: loads the mod, then plays the commands read from standard input.
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike Minecraft's Main, which has just a static entry point that starts the client, this one is
 * made once per game and owns the server and client levels and the one player.
 */
public class Main {
    private static boolean loaded;
    private final Minecraft minecraft = Minecraft.m_91087_();
    public final ServerPlayer player = new ServerPlayer();
    public Level server, client;

    // Loads the mod on the first game of this process, then makes a new world with one player.
    public Main() {
        // Mods load once per process here, where Minecraft loads them during start-up; later games
        // reuse what the first load registered.
        if (!loaded) {
            try {
                ModLoader.load();
            } catch (Exception e) {
                throw new IllegalStateException("the mod failed to load", e);
            }
            loaded = true;
        }
        minecraft.player = player;
        minecraft.f_91080_ = null;
        newLevels();
    }

    /**
     * Reads commands from standard input, where Minecraft's main parses launch options and opens
     * the game window.
     */
    public static void main(String[] args) throws IOException {
        Main game = new Main();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) game.run(line);
    }

    private static void say(String line) { System.out.println(line); }

    private void newLevels() {
        server = new Level(false);
        client = new Level(true);
        server.client = client;
        server.players.add(player);
        client.players.add(player);
    }

    public void run(String line) {
        String[] a = line.trim().split("\\s+");
        if (a[0].isEmpty() || a[0].startsWith("#")) return;
        try {
            switch (a[0]) {
                case "give" -> give(a[1], a.length > 2 ? Integer.parseInt(a[2]) : 1);
                case "setblock" -> setblock(pos(a, 1), ForgeRegistries.BLOCKS.get(new ResourceLocation(a[4])));
                case "place" -> place(Integer.parseInt(a[1]), pos(a, 2), Direction.valueOf(a[5].toUpperCase()));
                case "use" -> use(pos(a, 1), server.getBlockState(pos(a, 1)));
                case "close" -> {
                    if (player.f_36096_ == null) say("no screen is open");
                    else player.closeContainer();
                }
                case "click" -> click(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Integer.parseInt(a[3]), a.length > 4 && a[4].equals("shift"));
                case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
                case "break" -> breakBlock(pos(a, 1), server.getBlockState(pos(a, 1)));
                case "reload" -> reload();
                case "draw" -> draw(true);
                case "inv" -> {
                    for (int slot = 0; slot < 36; slot++) if (player.inventory.m_8020_(slot).m_41613_() > 0) say("slot " + slot + ": " + player.inventory.m_8020_(slot));
                    say("carried: " + (player.f_36096_ == null ? ItemStack.f_41583_ : player.f_36096_.m_142621_()));
                }
                default -> say("unknown command: " + a[0]);
            }
        } catch (RuntimeException e) {
            say("error in '" + line.trim() + "': " + e);
        }
    }

    private static BlockPos pos(String[] a, int from) {
        return new BlockPos(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private void describe(BlockPos pos) {
        BlockState state = server.getBlockState(pos);
        say(pos + ": " + state + (state.getFluidState().m_76152_() == Fluids.EMPTY ? "" : ", fluid " + state.getFluidState().m_76152_()));
    }

    private void give(String name, int count) {
        Item item = ForgeRegistries.ITEMS.get(new ResourceLocation(name));
        ItemStack stack = new ItemStack(item, count);
        if (item == null || stack.m_41619_()) say("unknown item " + name);
        else {
            say("gave " + stack);
            player.inventory.add(stack);
        }
    }

    private void setblock(BlockPos pos, Block block) {
        if (block == null) say("unknown block");
        else {
            server.setBlock(pos, block.m_49966_(), true);
            describe(pos);
        }
    }

    private void place(int slot, BlockPos pos, Direction look) {
        ItemStack stack = player.inventory.m_8020_(slot);
        Block there = server.getBlockState(pos).m_60734_();
        if (!(stack.m_41720_() instanceof BlockItem item)) say("slot " + slot + " holds no block to place");
        else if (there != Blocks.f_50016_ && there != Blocks.WATER) say("can't place at " + pos + ": " + there + " is there");
        else if (!item.place(new BlockPlaceContext(server, stack, pos, look))) say("the block can't stand at " + pos);
        else describe(pos);
    }

    private void use(BlockPos pos, BlockState state) {
        if (state.m_60734_() == Blocks.f_50016_) say("nothing to use at " + pos);
        else say("use " + pos + ": " + state.m_60734_().m_6227_(state, server, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(pos)));
    }

    private void click(double x, double y, int button, boolean shift) {
        if (minecraft.f_91080_ == null) say("no screen is open");
        else {
            draw(false);
            Screen.shiftDown = shift;
            minecraft.f_91080_.m_6375_(x, y, button);
            Screen.shiftDown = false;
        }
    }

    private void tick(int count) {
        for (int k = 0; k < count; k++) {
            server.tick();
            client.tick();
            AbstractContainerMenu menu = player.f_36096_;
            if (menu != null) menu.m_38946_();
            if (menu != null && !menu.m_6875_(player)) {
                say("the open menu is no longer valid");
                player.closeContainer();
            }
        }
        say("ticked " + count);
    }

    private void breakBlock(BlockPos pos, BlockState state) {
        if (state.m_60734_() == Blocks.f_50016_) say("nothing to break at " + pos);
        else {
            BlockEntity blockEntity = server.m_7702_(pos);
            server.setBlock(pos, Blocks.f_50016_.m_49966_(), true);
            state.m_60734_().m_6240_(server, player, pos, state, blockEntity, ItemStack.f_41583_);
            for (ItemStack drop : server.drops) {
                say("drop " + drop);
                player.inventory.add(drop);
            }
            server.drops.clear();
            client.drops.clear();
        }
    }

    private void reload() {
        if (player.f_36096_ != null) player.closeContainer();
        Map<BlockPos, CompoundTag> saved = new HashMap<>();
        // Saving to tags and loading them into fresh levels replaces Minecraft's write to disk and
        // later read.
        server.blockEntities.forEach((pos, blockEntity) -> blockEntity.m_183515_(saved.computeIfAbsent(pos, p -> new CompoundTag())));
        Map<BlockPos, BlockState> states = server.states;
        newLevels();
        states.forEach((pos, state) -> server.setBlock(pos, state, false));
        saved.forEach((pos, tag) -> server.m_7702_(pos).m_142466_(tag));
        say("reloaded " + saved.size() + " block entities");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void draw(boolean print) {
        minecraft.drawing = print;
        if (minecraft.f_91080_ != null) minecraft.f_91080_.m_6305_(new PoseStack(), 0, 0, 1.0F);
        if (print) {
            for (BlockEntity blockEntity : client.blockEntities.values()) {
                BlockEntityRenderer renderer = minecraft.renderers.get(blockEntity.getType());
                // Partial tick is fixed at 1.0, so the lid is drawn at its latest value; Minecraft
                // passes the fraction of the current tick.
                if (renderer != null) renderer.m_6922_(blockEntity, 1.0F, new PoseStack(), type -> new VertexConsumer(), 15728880, 0);
            }
        }
        minecraft.drawing = false;
    }
}
