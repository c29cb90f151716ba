// Stand-in for Forge's KeyConflictContext: where a key mapping is in use.
package net.minecraftforge.client.settings;

public enum KeyConflictContext {
    /**
     * Only IN_GAME; Forge also has UNIVERSAL and GUI.
     */
    IN_GAME
}
