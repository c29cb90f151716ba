// Stand-in for Forge's RegisterKeyMappingsEvent: posted on the MOD bus so mods make their keys known to the game.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;

public class RegisterKeyMappingsEvent {
    public void register(KeyMapping mapping) {
        KeyMapping.register(mapping);
    }
}
