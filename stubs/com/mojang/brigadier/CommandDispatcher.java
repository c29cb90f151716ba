// Stand-in for brigadier's CommandDispatcher: the server's command tree, to which mods add commands.
package com.mojang.brigadier;

/**
 * Empty in this stub; brigadier's dispatcher registers, parses and runs commands.
 */
public class CommandDispatcher<S> {
}
