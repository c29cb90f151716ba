package com.sm.battlefrenzy;

import com.sm.battlefrenzy.config.ConfigManager;
import com.sm.battlefrenzy.network.ConfigSyncPacket;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkEvent;

/**
 * Loads the mod once, as the stand-in host does, and puts the game in the state a test starts from.
 */
final class TestGame {
    static final Minecraft MINECRAFT = Minecraft.m_91087_();

    static {
        // Static, so the mod loads once per JVM; if loading fails, this class's first use fails
        // and later uses give NoClassDefFoundError.
        try {
            ModLoader.load(BattleFrenzy.class);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** A new single-player world with the default config and no screen open; returns the logged-in player. */
    static ServerPlayer singleplayer() {
        // Runs the client's sync handler with the defaults, resetting all six values so no test
        // sees another's settings.
        new ConfigSyncPacket(true, false, 0.005, 0.01, 0.015, 0.02).handle(NetworkEvent.Context::new);
        MINECRAFT.m_91152_(null);
        ServerPlayer player = new ServerPlayer(new Level(Difficulty.NORMAL), 20, 20);
        // Logging in sends the config sync packet, which becomes player.received entry 0.
        MINECRAFT.startSingleplayer(player);
        return player;
    }

    /** This client on someone else's server, with the given op level. */
    static void onServer(int opLevel, boolean allowAllPlayersEdit) {
        singleplayer();
        ConfigManager.CONFIG.allowAllPlayersEdit.set(allowAllPlayersEdit);
        // No hosted server marks this as someone else's server, where the op level decides who may
        // edit.
        MINECRAFT.singleplayerServer = null;
        MINECRAFT.f_91074_ = new LocalPlayer(opLevel);
    }

    static void pressK() {
        MINECRAFT.pressKey(75);
    }

    static Button button(String text) {
        // Throws if no widget's text equals the label.
        return (Button) MINECRAFT.f_91080_.widgets().stream()
                .filter(widget -> widget.getMessage().getString().equals(text)).findFirst().orElseThrow();
    }

    static List<EditBox> fields() {
        return MINECRAFT.f_91080_.widgets().stream().filter(EditBox.class::isInstance).map(EditBox.class::cast).toList();
    }

    static void type(String... values) {
        for (int i = 0; i < values.length; i++) {
            fields().get(i).m_94144_(values[i]);
        }
    }

    static String shown() {
        GuiGraphics graphics = new GuiGraphics();
        MINECRAFT.f_91080_.m_88315_(graphics, 0, 0, 0);
        return String.join("\n", graphics.lines);
    }
}
