/*
 * Checks the damage bonus by posting a LivingHurtEvent for a 10-point hit and reading the amount
 * after the mod's handler has run. Each test starts from singleplayer()'s default factors, with
 * the mod enabled.
 */
package com.sm.battlefrenzy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sm.battlefrenzy.config.ConfigManager;

import java.util.Map;

import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DamageTest {
    private static final Level NORMAL = new Level(Difficulty.NORMAL);

    @BeforeEach
    void world() {
        TestGame.singleplayer();
    }

    /**
     * The target is always a full-health entity in a NORMAL level, so only the attacker and its
     * level change the result.
     */
    private static float hit(Entity source) {
        LivingHurtEvent event = new LivingHurtEvent(new LivingEntity(NORMAL, 20, 20), new DamageSource(source), 10);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getAmount();
    }

    @Test
    void woundedAttackerHitsHarder() {
        // 损失 10 点生命，普通难度 0.015：10 × (1 + 10 × 0.015)
        assertEquals(11.5f, hit(new LivingEntity(NORMAL, 20, 10)), 1e-4);
    }

    @Test
    void eachDifficultyHasItsOwnFactor() {
        // The attacker lost 10 health. With factor 0.005 the hit is 10 × (1 + 10 × 0.005) = 10.5,
        // with 0.01 it is 11, and with 0.02 it is 12. The difficulty is taken from the attacker's
        // level, not the target's.
        Map.of(Difficulty.PEACEFUL, 10.5f, Difficulty.EASY, 11f, Difficulty.HARD, 12f).forEach((difficulty, damage) ->
                assertEquals(damage, hit(new LivingEntity(new Level(difficulty), 20, 10)), 1e-4, difficulty.name()));
    }

    @Test
    void arrowCreditsItsLivingOwner() {
        // The projectile's owner has lost 10 health, so the hit gets the same bonus as a direct
        // blow.
        assertEquals(11.5f, hit(new Projectile(NORMAL, new LivingEntity(NORMAL, 20, 10))), 1e-4);
    }

    @Test
    void noBonusWithoutAWoundedLivingAttackerOrWithTheModOff() {
        // A full-health attacker, a null source, an ownerless projectile and the mod switched off
        // each leave the 10 unchanged.
        assertEquals(10f, hit(new LivingEntity(NORMAL, 20, 20)));
        assertEquals(10f, hit(null));
        assertEquals(10f, hit(new Projectile(NORMAL, null)));
        ConfigManager.CONFIG.enableMod.set(false);
        assertEquals(10f, hit(new LivingEntity(NORMAL, 20, 10)));
    }
}
