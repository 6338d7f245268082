/*
 * Contract for a top-level client command that adds itself to the Brigadier dispatcher, given the
 * registry context.
 */
package de.pelsavo.parrotmod.command;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.commands.CommandBuildContext;

public interface Command {
    void register(CommandDispatcher<FabricClientCommandSource> dispatcher, CommandBuildContext registryAccess);
}
