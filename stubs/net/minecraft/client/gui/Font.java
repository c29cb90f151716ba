// Stand-in for Minecraft's Font: measures text, six pixels a character.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    public int m_92852_(Component text) {
        // Every character counts six pixels; Minecraft's font measures each glyph.
        return text.getString().length() * 6;
    }
}
