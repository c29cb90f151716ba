// Stand-in for Forge's PlayerEvent: PlayerLoggedInEvent is posted on the FORGE bus when a player joins the server.
package net.minecraftforge.event.entity.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

public class PlayerEvent {
    public static class PlayerLoggedInEvent extends PlayerEvent {
        private final ServerPlayer player;

        public PlayerLoggedInEvent(ServerPlayer player) {
            this.player = player;
        }

        public LivingEntity getEntity() {
            return player;
        }
    }
}
