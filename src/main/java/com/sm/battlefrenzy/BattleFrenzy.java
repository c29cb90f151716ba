/*
 * Mod entry point: when the loader builds it, it registers the common config spec, sets up the
 * network channel, and supplies the Mods-list Config button that opens a DamageConfigScreen.
 */
package com.sm.battlefrenzy;

import com.sm.battlefrenzy.client.gui.DamageConfigScreen;
import com.sm.battlefrenzy.config.ConfigManager;
import com.sm.battlefrenzy.network.NetworkHandler;

import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

/**
 * 越战越勇模组主类
 */
@Mod("battle_frenzy")
public class BattleFrenzy {
    /**
     * The screen factory ignores the Minecraft argument and passes the Mods list as the parent,
     * which is the screen a successful save returns to.
     */
    public BattleFrenzy() {
        // 注册配置文件 config/battle_frenzy-common.toml
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigManager.CONFIG_SPEC);
        // 注册网络通道（只调用一次）
        NetworkHandler.register();
        // 模组列表中的配置按钮
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((mc, parent) -> new DamageConfigScreen(parent)));
    }
}
