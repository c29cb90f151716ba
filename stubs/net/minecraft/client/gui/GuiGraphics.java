// Stand-in for Minecraft's GuiGraphics: keeps each text drawn, with its place and colour, instead of pixels.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();

    public void m_280430_(Font font, Component text, int x, int y, int colour) {
        m_280488_(font, text.getString(), x, y, colour);
    }

    public void m_280488_(Font font, String text, int x, int y, int colour) {
        lines.add(String.format("(%d, %d) #%06X %s", x, y, colour, text));
    }
}
