/*
 * Opens the mod's single network channel and registers RefreshContainer and RefreshScreen on it,
 * each with its encode, decode and handle methods.
 */
package me.syritro.tabulated_chests.networking;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkDispatcher {
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Both ends must report exactly this version string, or the channel refuses the connection.
     */
    public static final SimpleChannel networkChannel = NetworkRegistry.newSimpleChannel(new ResourceLocation("tabulated_chests", "main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void registerMessages() {
        // Ids count up from 0 in call order, so RefreshContainer is 0 and RefreshScreen 1;
        // reordering breaks agreement between ends.
        int id = 0;
        networkChannel.registerMessage(id++, RefreshContainer.class, RefreshContainer::encode, RefreshContainer::decode, RefreshContainer::handle);
        networkChannel.registerMessage(id++, RefreshScreen.class, RefreshScreen::encode, RefreshScreen::decode, RefreshScreen::handle);
    }
}
