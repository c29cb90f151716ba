/*
 * Defines the mod's single network channel and registers the config sync packet on it as a
 * server-to-client message. It also offers helpers to send that packet to one player or to every
 * player. register must run before any send, so that the channel knows the message's id, encoder,
 * decoder and handler.
 */
package com.sm.battlefrenzy.network;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";
    
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("battle_frenzy", "main"),
        () -> PROTOCOL_VERSION,
        PROTOCOL_VERSION::equals,
        PROTOCOL_VERSION::equals
    );
    
    private static int packetId = 0;
    
    public static void register() {
        INSTANCE.registerMessage(
            packetId++,
            ConfigSyncPacket.class,
            ConfigSyncPacket::toBytes,
            ConfigSyncPacket::new,
            ConfigSyncPacket::handle,
            Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );
    }
    
    /**
     * 发送数据包到指定玩家
     */
    public static void sendToPlayer(ConfigSyncPacket packet, ServerPlayer player) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }
    
    /**
     * 发送数据包到所有玩家
     */
    public static void sendToAllPlayers(ConfigSyncPacket packet) {
        INSTANCE.send(PacketDistributor.ALL.noArg(), packet);
    }
}
