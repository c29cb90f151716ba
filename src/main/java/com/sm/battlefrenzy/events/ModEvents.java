/*
 * Raises the damage dealt by living attackers in proportion to the health they have already lost,
 * using a per-difficulty rate from ConfigManager. It also hooks player login and command
 * registration. Forge calls the static handlers on its event bus: onPlayerLoggedIn pushes the
 * server's config to the joining player, onRegisterCommands hands the dispatcher to ModCommands,
 * and onLivingHurt rewrites the event's damage amount in place.
 */
package com.sm.battlefrenzy.events;

import com.sm.battlefrenzy.commands.ModCommands;
import com.sm.battlefrenzy.config.ConfigManager;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "battle_frenzy", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvents {

    // 玩家登录时发送服务器配置
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // The instanceof pattern both filters and casts, so syncConfigToClient only ever receives
        // a ServerPlayer.
        if (event.getEntity() instanceof ServerPlayer player) {
            ConfigManager.syncConfigToClient(player);
        }
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        ModCommands.register(event.getDispatcher());
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // 1. 检查模组开关
        if (!ConfigManager.isModEnabled()) {
            return;
        }

        // 2. 安全检查：确保伤害为正数
        if (event.getAmount() <= 0) {
            // Zero damage would stay zero and negative damage would only grow more negative, so
            // both are left untouched.
            return;
        }

        // 3. 获取攻击者
        Entity sourceEntity = event.getSource().m_7639_();
        // When the damage source yields no entity, the amount is not changed.
        if (sourceEntity == null) {
            return;
        }

        // 4. 处理投射物伤害（箭、三叉戟等）
        if (sourceEntity instanceof Projectile projectile) {
            // The projectile is replaced by what m_19749_ returns only when that is a
            // LivingEntity. Otherwise sourceEntity stays the projectile, which is not a
            // LivingEntity, so no bonus applies.
            if (projectile.m_19749_() instanceof LivingEntity) {
                sourceEntity = projectile.m_19749_();
            }
        }

        // 5. 确保攻击者是生物实体
        if (sourceEntity instanceof LivingEntity attacker) {
            // 6. 安全检查：攻击者必须在世界中
            if (attacker.m_9236_() == null) {
                return;
            }

            // 7. 获取当前难度的加成比例（使用配置值）
            Difficulty difficulty = attacker.m_9236_().m_46791_();
            // This fallback survives only if the difficulty matches none of the four cases,
            // because the switch has no default.
            float bonusPerHealth = 0.015f; // 默认值

            // 安全获取各难度加成值
            switch (difficulty) {
                case PEACEFUL:
                    bonusPerHealth = (float) ConfigManager.getPeacefulBonus();
                    break;
                case EASY:
                    bonusPerHealth = (float) ConfigManager.getEasyBonus();
                    break;
                case NORMAL:
                    bonusPerHealth = (float) ConfigManager.getNormalBonus();
                    break;
                case HARD:
                    bonusPerHealth = (float) ConfigManager.getHardBonus();
                    break;
            }

            // 8. 计算已损失的生命值
            float maxHealth = attacker.m_21233_();
            float currentHealth = attacker.m_21223_();
            // Example: a maxHealth of 20 and a currentHealth of 8 give a lostHealth of 12.
            float lostHealth = maxHealth - currentHealth;

            // 9. 安全检查：如果损失生命值为负数或零，不加成
            if (lostHealth <= 0) {
                // An attacker at full health gets no bonus, and the same applies if currentHealth
                // exceeds maxHealth.
                return;
            }

            // 10. 计算最终伤害倍率
            float damageMultiplier = 1.0f + (lostHealth * bonusPerHealth);
            float newDamage = event.getAmount() * damageMultiplier;

            // 11. 应用新伤害
            event.setAmount(newDamage);
        }
    }
}
