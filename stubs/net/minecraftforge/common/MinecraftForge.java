// Stand-in for Forge's MinecraftForge: the FORGE event bus, on which the game posts its events.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();
}
