// Stand-in for Minecraft's Projectile: a shot entity and who shot it.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Projectile extends Entity {
    private final Entity owner;

    public Projectile(Level level, Entity owner) {
        super(level);
        this.owner = owner;
    }

    /** getOwner: who shot it, or null */
    public Entity m_19749_() {
        return owner;
    }
}
