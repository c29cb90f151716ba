/*
 * Runs the client screens inside TestGame's simulated game. The K key opens ConfigScreen in a
 * world, and the Mods list's Config button opens DamageConfigScreen. The tests check that saving
 * stores the values, writes the TOML file and sends a sync packet. They also cover reset, the
 * enable switch, who may edit, and that bad input changes nothing and explains why in chat.
 */
package com.sm.battlefrenzy;

import static com.sm.battlefrenzy.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.sm.battlefrenzy.client.gui.ConfigScreen;
import com.sm.battlefrenzy.client.gui.DamageConfigScreen;
import com.sm.battlefrenzy.config.ConfigManager;
import com.sm.battlefrenzy.network.ConfigSyncPacket;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.ConfigScreenHandler;

import org.junit.jupiter.api.Test;

class ConfigScreensTest {
    /**
     * Order is peaceful, easy, normal, hard, the same order as the four edit boxes that type()
     * fills.
     */
    private static List<Double> factors() {
        return List.of(ConfigManager.getPeacefulBonus(), ConfigManager.getEasyBonus(),
                ConfigManager.getNormalBonus(), ConfigManager.getHardBonus());
    }

    /**
     * Stands in for the Mods list with an empty anonymous Screen and presses its Config button.
     * The list is returned so a test can check that it is shown again after saving.
     */
    private static Screen modList() {
        Screen modList = new Screen(Component.m_237113_("Mods")) {};
        ConfigScreenHandler.openConfigScreen(MINECRAFT, modList);
        return modList;
    }

    @Test
    void keyKOpensConfigScreen() {
        singleplayer();
        pressK();
        assertInstanceOf(ConfigScreen.class, MINECRAFT.f_91080_);
    }

    /**
     * K opens nothing while another screen is open, and nothing while f_91074_ is null.
     */
    @Test
    void keyKOpensNothingOverAScreenOrWithoutAPlayer() {
        singleplayer();
        Screen other = new Screen(Component.m_237113_("Other")) {};
        MINECRAFT.m_91152_(other);
        pressK();
        assertSame(other, MINECRAFT.f_91080_);
        MINECRAFT.m_91152_(null);
        MINECRAFT.f_91074_ = null;
        pressK();
        assertNull(MINECRAFT.f_91080_);
    }

    @Test
    void saveStoresWritesAndSendsTheFactors() throws Exception {
        ServerPlayer player = singleplayer();
        pressK();
        type("0.1", "0.2", "0.3", "0.4");
        button("保存").onPress();
        assertEquals(List.of(0.1, 0.2, 0.3, 0.4), factors());
        assertTrue(Files.readString(Path.of("config/battle_frenzy-common.toml")).contains("hardBonus = 0.4"));
        // Index 1, because the login in singleplayer() already delivered a packet at index 0.
        assertInstanceOf(ConfigSyncPacket.class, player.received.get(1));
    }

    @Test
    void resetPutsTheDefaultsIntoTheFields() {
        singleplayer();
        pressK();
        type("0.1", "0.2", "0.3", "0.4");
        button("重置").onPress();
        // The defaults come back as text, and they are the same values that singleplayer() loads.
        assertEquals(List.of("0.005", "0.01", "0.015", "0.02"), fields().stream().map(EditBox::m_94155_).toList());
    }

    @Test
    void switchFlipsEnableMod() {
        singleplayer();
        pressK();
        // The switch is labelled with the current state. Pressing 启用模组 turns the mod off, and then
        // a button labelled 禁用模组 turns it back on.
        button("启用模组").onPress();
        assertFalse(ConfigManager.isModEnabled());
        button("禁用模组").onPress();
        assertTrue(ConfigManager.isModEnabled());
    }

    @Test
    void nonOpOnAServerGetsTheReadOnlyView() {
        // An op level of 0 without allowAllPlayersEdit gives no edit boxes. The factors are drawn
        // as text lines instead.
        onServer(0, false);
        pressK();
        assertTrue(fields().isEmpty());
        assertTrue(shown().contains("和平: 0.005\n") && shown().contains("困难: 0.02\n"));
    }

    @Test
    void whoMayEdit() {
        singleplayer();
        MINECRAFT.f_91074_ = null;
        // K needs a player, so the screen is opened directly here, and with no player it shows no
        // edit boxes.
        MINECRAFT.m_91152_(new ConfigScreen(null));
        assertTrue(fields().isEmpty(), "no player");
        onServer(2, false);
        pressK();
        assertEquals(4, fields().size(), "op level 2");
        onServer(0, true);
        pressK();
        assertEquals(4, fields().size(), "allowAllPlayersEdit");
        Button allowAll = button("所有人可编辑");
        // For a level-0 player, the 所有人可编辑 button is inactive even when everyone may edit.
        // Button.onPress ignores inactive buttons, so the test activates it first.
        assertFalse(allowAll.f_93623_);
        allowAll.f_93623_ = true;
        allowAll.onPress();
        assertTrue(ConfigManager.isAllowAllPlayersEdit());
    }

    @Test
    void modListScreenSavesAndReturnsToTheList() {
        singleplayer();
        Screen modList = modList();
        assertInstanceOf(DamageConfigScreen.class, MINECRAFT.f_91080_);
        type("0.1", "0.2", "0.3", "0.4");
        button("保存配置").onPress();
        assertEquals(List.of(0.1, 0.2, 0.3, 0.4), factors());
        assertSame(modList, MINECRAFT.f_91080_);
    }

    @Test
    void badNumbersChangeNothingAndSayWhy() {
        singleplayer();
        pressK();
        // These values fail in two ways. 1.5 is out of range, and NaN also fails the range check,
        // so each gives the range message. abc is not a number and gives the invalid-number
        // message.
        for (String bad : List.of("1.5", "NaN", "abc")) {
            type(bad, "0.2", "0.3", "0.4");
            button("保存").onPress();
        }
        modList();
        type("abc");
        button("保存配置").onPress();
        // A failed save keeps DamageConfigScreen open instead of returning to the list, and the
        // factors keep their defaults.
        assertInstanceOf(DamageConfigScreen.class, MINECRAFT.f_91080_);
        assertEquals(List.of(0.005, 0.01, 0.015, 0.02), factors());
        assertEquals(List.of("§c数值必须在 0.0 到 1.0 之间！", "§c数值必须在 0.0 到 1.0 之间！", "§c请输入有效的数字！",
                "§c请输入有效的数字！"), MINECRAFT.f_91074_.chat);
    }
}
