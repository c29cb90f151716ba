// Stand-in for Minecraft's client: its player, its open screen and the world it may host itself.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    /** The player; null outside a world. */
    public LocalPlayer f_91074_;
    /** The open screen; null while playing. */
    public Screen f_91080_;
    /** The server of the world this client hosts itself; null on another's server or outside a world. */
    public MinecraftServer singleplayerServer;
    // GUI 缩放后的窗口大小（854x480，缩放 2）
    public int guiWidth = 427;
    public int guiHeight = 240;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** setScreen: opens the screen at the window's size; null closes. */
    public void m_91152_(Screen screen) {
        // null only closes here; Minecraft opens the title screen when no world is loaded.
        f_91080_ = screen;
        if (screen != null) {
            screen.init(this, guiWidth, guiHeight);
        }
    }

    public boolean m_257720_() {
        return singleplayerServer != null;
    }

    public MinecraftServer m_91092_() {
        return singleplayerServer;
    }

    /** Starts a single-player world, its server inside this client, and logs the player in. */
    public void startSingleplayer(ServerPlayer player) {
        singleplayerServer = new MinecraftServer();
        singleplayerServer.start();
        singleplayerServer.login(player);
        f_91074_ = new LocalPlayer(4);
    }

    /** The keyboard: a press counts for the key's mappings, then Forge posts the key event. */
    public void pressKey(int keyCode) {
        KeyMapping.click(keyCode);
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
    }
}
