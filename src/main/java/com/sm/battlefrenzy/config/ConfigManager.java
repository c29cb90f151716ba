/*
 * Defines a Forge config with a single battle_frenzy section. The section holds an enable switch,
 * an edit-permission switch and four per-difficulty damage bonus coefficients, each limited to
 * 0.0–1.0. The static block builds CONFIG and CONFIG_SPEC together from one builder pass, so the
 * value handles in CONFIG belong to CONFIG_SPEC. Static getters read the live values, and the two
 * sync methods pack all six values into a ConfigSyncPacket sent through NetworkHandler.
 */
package com.sm.battlefrenzy.config;

import com.sm.battlefrenzy.network.ConfigSyncPacket;
import com.sm.battlefrenzy.network.NetworkHandler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.apache.commons.lang3.tuple.Pair;

/**
 * 配置管理器
 */
public class ConfigManager {
    public static final ForgeConfigSpec CONFIG_SPEC;
    public static final Config CONFIG;

    static {
        // configure runs the Config constructor against the builder and returns the built object
        // paired with the resulting spec.
        Pair<Config, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(Config::new);
        CONFIG = specPair.getLeft();
        CONFIG_SPEC = specPair.getRight();
    }

    public static class Config {
        // 伤害加成配置
        public final ForgeConfigSpec.DoubleValue peacefulBonus;
        public final ForgeConfigSpec.DoubleValue easyBonus;
        public final ForgeConfigSpec.DoubleValue normalBonus;
        public final ForgeConfigSpec.DoubleValue hardBonus;
        public final ForgeConfigSpec.BooleanValue enableMod;
        public final ForgeConfigSpec.BooleanValue allowAllPlayersEdit;

        /**
         * Every key defined between push and pop is placed under the battle_frenzy section. Pop
         * closes that section.
         */
        public Config(ForgeConfigSpec.Builder builder) {
            builder.comment("越战越勇模组配置").push("battle_frenzy");
            this.enableMod = builder.comment("是否启用模组").define("enableMod", true);
            // Defaults to false, so edits are limited unless this is turned on.
            this.allowAllPlayersEdit = builder.comment("是否允许所有玩家修改配置 (true=所有玩家都可以修改, false=只有OP/房主可以修改)")
                    .define("allowAllPlayersEdit", false);
            // Each defineInRange call takes a default followed by the inclusive bounds 0.0 and
            // 1.0. These are the same bounds that the config screen enforces.
            this.peacefulBonus = builder.comment("和平难度下的伤害加成系数")
                    .defineInRange("peacefulBonus", 0.005, 0.0, 1.0);
            this.easyBonus = builder.comment("简单难度下的伤害加成系数")
                    .defineInRange("easyBonus", 0.01, 0.0, 1.0);
            this.normalBonus = builder.comment("普通难度下的伤害加成系数")
                    .defineInRange("normalBonus", 0.015, 0.0, 1.0);
            this.hardBonus = builder.comment("困难难度下的伤害加成系数")
                    .defineInRange("hardBonus", 0.02, 0.0, 1.0);
            builder.pop();
        }
    }

    /**
     * When CONFIG is null the getters fall back to false, or to the same numeric defaults used in
     * defineInRange.
     */
    public static boolean isModEnabled() { return CONFIG != null && CONFIG.enableMod.get(); }
    public static boolean isAllowAllPlayersEdit() { return CONFIG != null && CONFIG.allowAllPlayersEdit.get(); }
    public static double getPeacefulBonus() { return CONFIG != null ? CONFIG.peacefulBonus.get() : 0.005; }
    public static double getEasyBonus() { return CONFIG != null ? CONFIG.easyBonus.get() : 0.01; }
    public static double getNormalBonus() { return CONFIG != null ? CONFIG.normalBonus.get() : 0.015; }
    public static double getHardBonus() { return CONFIG != null ? CONFIG.hardBonus.get() : 0.02; }
    
    /**
     * 同步配置到所有客户端
     */
    public static void syncConfigToAllClients() {
        // Does nothing when no server is running. The constructor arguments must keep this order:
        // enableMod, allowAllPlayersEdit, then peaceful, easy, normal and hard.
        if (ServerLifecycleHooks.getCurrentServer() != null) {
            ConfigSyncPacket packet = new ConfigSyncPacket(
                CONFIG.enableMod.get(),
                CONFIG.allowAllPlayersEdit.get(),
                CONFIG.peacefulBonus.get(),
                CONFIG.easyBonus.get(),
                CONFIG.normalBonus.get(),
                CONFIG.hardBonus.get()
            );
            // 发送到所有在线客户端
            NetworkHandler.sendToAllPlayers(packet);
        }
    }
    
    /**
     * 同步配置到指定客户端
     * @param player 目标玩家
     */
    public static void syncConfigToClient(ServerPlayer player) {
        // Unlike the broadcast version, this has no server check; it builds the same six-value
        // packet and sends it only to the given player.
        ConfigSyncPacket packet = new ConfigSyncPacket(
            CONFIG.enableMod.get(),
            CONFIG.allowAllPlayersEdit.get(),
            CONFIG.peacefulBonus.get(),
            CONFIG.easyBonus.get(),
            CONFIG.normalBonus.get(),
            CONFIG.hardBonus.get()
        );
        NetworkHandler.sendToPlayer(packet, player);
    }
}
