// Stand-in for the game's launcher: loads the mod, plays one single-player world through its jobs and prints each result.
package net.minecraft.client.main;

import com.sm.battlefrenzy.BattleFrenzy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.ModLoader;

public class Main {
    /**
     * Unlike the game's real launcher, which reads its command-line options and opens the game
     * window, this main ignores args and runs a fixed script.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.load(BattleFrenzy.class);
        Minecraft minecraft = Minecraft.m_91087_();
        Level world = new Level(Difficulty.NORMAL);
        // 玩家已损失 12 点生命
        ServerPlayer player = new ServerPlayer(world, 20, 8);
        minecraft.startSingleplayer(player);
        System.out.println("登录时收到: " + player.received.get(0).getClass().getSimpleName());

        LivingHurtEvent hurt = new LivingHurtEvent(new LivingEntity(world, 20, 20), new DamageSource(player), 5);
        MinecraftForge.EVENT_BUS.post(hurt);
        System.out.println("普通难度, 损失 12 点生命, 伤害 5.0 -> " + hurt.getAmount());

        minecraft.pressKey(75);
        print(minecraft.f_91080_);
        minecraft.m_91152_(null);

        ConfigScreenHandler.openConfigScreen(minecraft, new Screen(Component.m_237113_("Mods")) {});
        print(minecraft.f_91080_);
    }

    private static void print(Screen screen) {
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0);
        System.out.println("== " + screen.getClass().getSimpleName());
        graphics.lines.forEach(System.out::println);
    }
}
