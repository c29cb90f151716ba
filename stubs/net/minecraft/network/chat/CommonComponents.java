// Stand-in for Minecraft's CommonComponents: the texts many screens share.
package net.minecraft.network.chat;

public class CommonComponents {
    /**
     * Literal English here; Minecraft's are translated keys.
     */
    public static final Component f_130656_ = Component.m_237113_("Cancel");
    public static final Component f_130660_ = Component.m_237113_("Back");
}
