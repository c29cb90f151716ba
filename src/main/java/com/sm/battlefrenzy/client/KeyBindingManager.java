/*
 * Declares a second lazily built KeyMapping with the same translation key, default key code and
 * category as the one in ClientEvents. Because it is a separate Lazy, it yields its own KeyMapping
 * object.
 */
package com.sm.battlefrenzy.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.common.util.Lazy;

public class KeyBindingManager {
    private static final String CATEGORY = "key.category.battle_frenzy.general";

    public static final Lazy<KeyMapping> CONFIG_KEY = Lazy.of(() -> new KeyMapping(
            "key.battle_frenzy.config",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            75,  // 默认按键 K
            CATEGORY
    ));
}
