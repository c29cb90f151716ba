/*
 * Opens the mod's configuration screen when a key is pressed on the client. The nested
 * ModBusEvents class registers CONFIG_KEY on the mod bus, and onKeyInput on the Forge bus polls
 * that same object on each key event. Both handlers call CONFIG_KEY.get(), and Lazy builds the
 * KeyMapping once and then returns the cached object, so they share one mapping.
 */
package com.sm.battlefrenzy.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.sm.battlefrenzy.client.gui.ConfigScreen;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.common.util.Lazy;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "battle_frenzy", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientEvents {
    /**
     * The mapping is built on the first get(), which is normally the registration call below.
     * Later polls in onKeyInput receive that same registered instance.
     */
    private static final Lazy<KeyMapping> CONFIG_KEY = Lazy.of(() -> new KeyMapping(
            "key.battle_frenzy.config",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            75,  // 默认按键 K
            "key.category.battle_frenzy.general"
    ));

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        Minecraft minecraft = Minecraft.m_91087_();

        // 只在游戏中且没有打开屏幕时处理
        if (minecraft.f_91074_ == null || minecraft.f_91080_ != null) {
            return;
        }

        // 检查配置按键是否被按下
        if (CONFIG_KEY.get().m_90859_()) {
            // f_91080_ is always null here because of the guard above, so the ConfigScreen gets a
            // null parent, and its m_7379_ later hands that null back. A failure is printed to
            // stderr, and a chat line is also shown if f_91074_ is set.
            try {
                // 打开配置界面
                minecraft.m_91152_(new ConfigScreen(minecraft.f_91080_));
            } catch (Exception e) {
                // 捕获异常，避免崩溃
                System.err.println("打开配置界面时出错: " + e.getMessage());
                e.printStackTrace();

                // 尝试显示错误消息
                if (minecraft.f_91074_ != null) {
                    minecraft.f_91074_.m_213846_(
                            Component.m_237113_("§c打开配置界面失败，请查看日志")
                    );
                }
            }
        }
    }

    // 注册按键（使用 Forge 事件系统）
    @Mod.EventBusSubscriber(modid = "battle_frenzy", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ModBusEvents {
        @SubscribeEvent
        public static void onKeyRegister(RegisterKeyMappingsEvent event) {
            event.register(CONFIG_KEY.get());
        }
    }
}
