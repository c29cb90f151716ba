// Stand-in for Minecraft's EditBox: a text field, drawn as its value, or its hint while empty.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private Component hint = Component.m_237119_();

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, message);
    }

    /** setValue */
    public void m_94144_(String value) {
        // Keeps any length; Minecraft's cuts values at 32 characters.
        this.value = value;
    }

    /** getValue */
    public String m_94155_() {
        return value;
    }

    /** setHint */
    public void m_257771_(Component hint) {
        this.hint = hint;
    }

    @Override
    public Component getMessage() {
        return value.isEmpty() ? hint : Component.m_237113_(value);
    }
}
