// Stand-in for Minecraft's LocalPlayer: this client's player, its chat and its op level.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class LocalPlayer {
    public final List<String> chat = new ArrayList<>();
    private final int opLevel;

    public LocalPlayer(int opLevel) {
        this.opLevel = opLevel;
    }

    /** sendSystemMessage: a chat line for the player. */
    public void m_213846_(Component message) {
        chat.add(message.getString());
        // Also printed to stdout, unlike Minecraft's.
        System.out.println("[聊天] " + message.getString());
    }

    /** hasPermissions: op level at least the one asked. */
    public boolean m_20310_(int level) {
        return opLevel >= level;
    }
}
