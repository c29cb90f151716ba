// Stand-in for Forge's ServerLifecycleHooks: which server is running.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    public static void handleServerAboutToStart(MinecraftServer server) {
        currentServer = server;
    }

    /** The running server, null when none runs. */
    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }
}
