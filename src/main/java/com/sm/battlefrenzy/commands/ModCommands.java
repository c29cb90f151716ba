/*
 * Hook for registering the mod's commands; register currently adds nothing to the dispatcher.
 */
package com.sm.battlefrenzy.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;

/**
 * 模组命令注册类
 */
public class ModCommands {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // 当前没有需要注册的命令
    }
}
