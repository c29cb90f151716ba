// Stand-in for Minecraft's ServerPlayer: a player on the server, with the messages its connection delivered.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ServerPlayer extends LivingEntity {
    public final List<Object> received = new ArrayList<>();

    public ServerPlayer(Level level, float maxHealth, float health) {
        super(level, maxHealth, health);
    }
}
