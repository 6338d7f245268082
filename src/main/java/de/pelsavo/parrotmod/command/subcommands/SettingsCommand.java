/*
 * Adds a settings branch under /parrotmod that opens a SettingsFragment screen through Modern UI
 * and reports success.
 */
package de.pelsavo.parrotmod.command.subcommands;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import de.pelsavo.parrotmod.command.SubCommand;
import de.pelsavo.parrotmod.ui.SettingsFragment;

import icyllis.modernui.mc.MuiModApi;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.commands.CommandBuildContext;

public class SettingsCommand implements SubCommand {
    @Override
    public void build(LiteralArgumentBuilder<FabricClientCommandSource> parent, CommandBuildContext registryAccess) {
        parent.then(LiteralArgumentBuilder.<FabricClientCommandSource>literal("settings")
            .executes(context -> {
                // A new fragment instance is created on each run rather than reused from an
                // earlier one.
                MuiModApi.openScreen(new SettingsFragment());
                return 1;
            })
        );
    }
}
