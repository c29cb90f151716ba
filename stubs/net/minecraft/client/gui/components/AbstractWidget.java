// Stand-in for Minecraft's AbstractWidget: a widget at its place on a screen, drawn as its text.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    /** active: an inactive widget ignores clicks. */
    public boolean f_93623_ = true;
    private final int x;
    private final int y;
    private Component message;

    protected AbstractWidget(int x, int y, Component message) {
        this.x = x;
        this.y = y;
        this.message = message;
    }

    /** setMessage */
    public void m_93666_(Component message) {
        this.message = message;
    }

    public Component getMessage() {
        return message;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Text only; Minecraft also draws the widget's background.
        graphics.m_280430_(null, getMessage(), x, y, f_93623_ ? 0xFFFFFF : 0xA0A0A0);
    }
}
