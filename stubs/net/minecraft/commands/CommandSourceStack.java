// Stand-in for Minecraft's CommandSourceStack: who runs a command.
package net.minecraft.commands;

/**
 * Empty here; Minecraft's carries position, level and permission level.
 */
public class CommandSourceStack {
}
