/*
 * Adds an info branch under /parrotmod that prints a one-line description of the mod to the
 * player's chat and reports success.
 */
package de.pelsavo.parrotmod.command.subcommands;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import de.pelsavo.parrotmod.command.SubCommand;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.network.chat.Component;

public class InfoCommand implements SubCommand {

    @Override
    public void build(LiteralArgumentBuilder<FabricClientCommandSource> parent, CommandBuildContext registryAccess) {
        // The literal is attached to the parent builder passed in, so it only takes effect if
        // build runs before that parent is registered.
        parent.then(LiteralArgumentBuilder.<FabricClientCommandSource>literal("info")
            .executes(context -> {
                context.getSource().sendFeedback(Component.literal("ParrotMod - A utility mod for Minecraft."));
                return 1;
            })
        );
    }
}
