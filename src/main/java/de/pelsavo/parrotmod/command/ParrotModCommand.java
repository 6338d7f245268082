/*
 * Builds the /parrotmod command tree. Each subcommand attaches its own literal branch under a
 * shared root. Run with no arguments, the root prints a hint pointing to the settings command. The
 * finished tree is then handed to the dispatcher.
 */
package de.pelsavo.parrotmod.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import de.pelsavo.parrotmod.command.subcommands.InfoCommand;
import de.pelsavo.parrotmod.command.subcommands.ServerCommand;
import de.pelsavo.parrotmod.command.subcommands.SettingsCommand;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.network.chat.Component;

public class ParrotModCommand implements Command {
    private final List<SubCommand> subCommands = new ArrayList<>();

    /**
     * The order of these adds is the order in which the branches are attached to the root.
     */
    public ParrotModCommand() {
        subCommands.add(new SettingsCommand());
        subCommands.add(new InfoCommand());
        subCommands.add(new ServerCommand());
    }

    @Override
    public void register(CommandDispatcher<FabricClientCommandSource> dispatcher, CommandBuildContext registryAccess) {
        LiteralArgumentBuilder<FabricClientCommandSource> root = LiteralArgumentBuilder.literal("parrotmod");

        for (SubCommand sub : subCommands) {
            sub.build(root, registryAccess);
        }

        root.executes(context -> {
            context.getSource().sendFeedback(Component.literal("ParrotMod is active! Use /parrotmod settings to open the configuration."));
            // Returning 1 tells Brigadier the command ran successfully once.
            return 1;
        });

        // Registration comes last so the dispatcher receives the root with every branch and its
        // own executor already set.
        dispatcher.register(root);
    }
}
