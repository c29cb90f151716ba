/*
 * Carries the mod's on/off flag, the edit-permission flag and four per-difficulty bonus rates from
 * server to client, then writes them into the local ConfigManager.CONFIG values. The byte-buffer
 * constructor and toBytes must read and write the same six fields in the same order and types, two
 * booleans then four doubles, or values land in the wrong fields. handle applies the decoded
 * values on the receiving side through enqueueWork.
 */
package com.sm.battlefrenzy.network;

import com.sm.battlefrenzy.config.ConfigManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ConfigSyncPacket {
    private final boolean enableMod;
    private final boolean allowAllPlayersEdit;
    private final double peacefulBonus;
    private final double easyBonus;
    private final double normalBonus;
    private final double hardBonus;

    public ConfigSyncPacket(boolean enableMod, boolean allowAllPlayersEdit,
                            double peacefulBonus, double easyBonus,
                            double normalBonus, double hardBonus) {
        this.enableMod = enableMod;
        this.allowAllPlayersEdit = allowAllPlayersEdit;
        this.peacefulBonus = peacefulBonus;
        this.easyBonus = easyBonus;
        this.normalBonus = normalBonus;
        this.hardBonus = hardBonus;
    }

    // 读取数据包
    public ConfigSyncPacket(FriendlyByteBuf buf) {
        this.enableMod = buf.readBoolean();
        this.allowAllPlayersEdit = buf.readBoolean();
        this.peacefulBonus = buf.readDouble();
        this.easyBonus = buf.readDouble();
        this.normalBonus = buf.readDouble();
        this.hardBonus = buf.readDouble();
    }

    // 写入数据包
    public void toBytes(FriendlyByteBuf buf) {
        buf.writeBoolean(enableMod);
        buf.writeBoolean(allowAllPlayersEdit);
        buf.writeDouble(peacefulBonus);
        buf.writeDouble(easyBonus);
        buf.writeDouble(normalBonus);
        buf.writeDouble(hardBonus);
    }

    // 处理数据包：更新本地配置
    public boolean handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The setters are queued through enqueueWork so they run on the game's main thread rather
        // than the network thread. The null check skips the update when the config has not been
        // created yet.
        context.enqueueWork(() -> {
            if (ConfigManager.CONFIG != null) {
                ConfigManager.CONFIG.enableMod.set(enableMod);
                ConfigManager.CONFIG.allowAllPlayersEdit.set(allowAllPlayersEdit);
                ConfigManager.CONFIG.peacefulBonus.set(peacefulBonus);
                ConfigManager.CONFIG.easyBonus.set(easyBonus);
                ConfigManager.CONFIG.normalBonus.set(normalBonus);
                ConfigManager.CONFIG.hardBonus.set(hardBonus);
            }
        });
        return true;
    }
}
