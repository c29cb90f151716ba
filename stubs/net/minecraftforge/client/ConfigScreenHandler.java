// Stand-in for Forge's ConfigScreenHandler: the Config button of the Mods list.
package net.minecraftforge.client;

import java.util.function.BiFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.fml.ModLoadingContext;

public class ConfigScreenHandler {
    public record ConfigScreenFactory(BiFunction<Minecraft, Screen, Screen> screenFunction) {
    }

    /** Pressing Config in the Mods list: opens the mod's config screen over that list. */
    public static void openConfigScreen(Minecraft minecraft, Screen modList) {
        ConfigScreenFactory factory = ModLoadingContext.get().getExtensionPoint(ConfigScreenFactory.class);
        minecraft.m_91152_(factory.screenFunction().apply(minecraft, modList));
    }
}
