// Stand-in for Forge's InputEvent: Key is posted on the FORGE bus after each key press.
package net.minecraftforge.client.event;

public class InputEvent {
    /**
     * Carries no key data; Forge's Key has key, scanCode, action and modifiers.
     */
    public static class Key extends InputEvent {
    }
}
