// Stand-in for Minecraft's LivingEntity: an entity with health.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final float maxHealth;
    /**
     * Health is fixed at construction here, whereas Minecraft's changes with damage and healing.
     */
    private final float health;

    public LivingEntity(Level level, float maxHealth, float health) {
        super(level);
        this.maxHealth = maxHealth;
        this.health = health;
    }

    /** getMaxHealth */
    public float m_21233_() {
        return maxHealth;
    }

    /** getHealth */
    public float m_21223_() {
        return health;
    }
}
