// Stand-in for Forge's LivingHurtEvent: posted on the FORGE bus before a living entity takes damage.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class LivingHurtEvent {
    private final DamageSource source;
    private float amount;

    /** entity: the one about to be hurt; no caller reads it back. */
    public LivingHurtEvent(LivingEntity entity, DamageSource source, float amount) {
        this.source = source;
        this.amount = amount;
    }

    public DamageSource getSource() {
        return source;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}
