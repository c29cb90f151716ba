/*
 * Checks that logging in sends exactly one ConfigSyncPacket. It also checks that a packet sent
 * through NetworkHandler arrives as a decoded copy whose handling sets all six config values.
 */
package com.sm.battlefrenzy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import com.sm.battlefrenzy.config.ConfigManager;
import com.sm.battlefrenzy.network.ConfigSyncPacket;
import com.sm.battlefrenzy.network.NetworkHandler;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class SyncTest {
    @Test
    void loginDeliversTheConfig() {
        ServerPlayer player = TestGame.singleplayer();
        assertEquals(1, player.received.size());
        assertInstanceOf(ConfigSyncPacket.class, player.received.get(0));
    }

    @Test
    void packetArrivesDecodedAndSetsAllSixValues() {
        ServerPlayer player = TestGame.singleplayer();
        // The arguments are enableMod, allowAllPlayersEdit, then the peaceful, easy, normal and
        // hard factors, matching the assertion below.
        ConfigSyncPacket packet = new ConfigSyncPacket(false, true, 0.1, 0.2, 0.3, 0.4);
        NetworkHandler.sendToPlayer(packet, player);
        // A different object shows that the packet was encoded and decoded, not passed along as
        // is. It sits at index 1 because login's packet is at 0.
        assertNotSame(packet, player.received.get(1));
        assertEquals(List.of(false, true, 0.1, 0.2, 0.3, 0.4), List.of(ConfigManager.isModEnabled(),
                ConfigManager.isAllowAllPlayersEdit(), ConfigManager.getPeacefulBonus(), ConfigManager.getEasyBonus(),
                ConfigManager.getNormalBonus(), ConfigManager.getHardBonus()));
    }
}
