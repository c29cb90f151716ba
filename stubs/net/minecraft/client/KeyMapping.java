// Stand-in for Minecraft's KeyMapping: a named key that counts its presses until they are consumed.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
    /** The mappings the game knows, each registered through RegisterKeyMappingsEvent. */
    private static final List<KeyMapping> KNOWN = new ArrayList<>();
    private final int keyCode;
    private int clickCount;

    /**
     * Name, context, type and category are ignored; only the key code is kept.
     */
    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int keyCode, String category) {
        this.keyCode = keyCode;
    }

    /** consumeClick: true once for each press not yet consumed. */
    public boolean m_90859_() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public static void register(KeyMapping mapping) {
        KNOWN.add(mapping);
    }

    /** A press of the key counts for each known mapping on it. */
    public static void click(int keyCode) {
        for (KeyMapping mapping : KNOWN) {
            if (mapping.keyCode == keyCode) {
                mapping.clickCount++;
            }
        }
    }
}
