/*
 * Contract for a branch of /parrotmod: implementers attach their own nodes to the parent builder
 * they are given.
 */
package de.pelsavo.parrotmod.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.commands.CommandBuildContext;

public interface SubCommand {
    void build(LiteralArgumentBuilder<FabricClientCommandSource> parent, CommandBuildContext registryAccess);
}
