/*
 * Adds a server branch under /parrotmod that prints details of the server the client is connected
 * to. It shows the address, port, message of the day, version, protocol, global and local
 * difficulty, and the day count. When there is no current server nothing is printed, yet the
 * command still returns success. The port is parsed from the stored address string rather than
 * stored separately.
 */
package de.pelsavo.parrotmod.command.subcommands;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import de.pelsavo.parrotmod.command.SubCommand;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.level.dimension.DimensionType;

public class ServerCommand implements SubCommand {
    @Override
    public void build(LiteralArgumentBuilder<FabricClientCommandSource> parent, CommandBuildContext registryAccess) {
        parent.then(LiteralArgumentBuilder.<FabricClientCommandSource>literal("server")
                .executes(context -> {
                    Minecraft mc = Minecraft.getInstance();

                    ServerData server = mc.getCurrentServer();
                    if(server != null){
                        context.getSource().sendFeedback(Component.literal("IP: " + server.ip));
                        context.getSource().sendFeedback(Component.literal("Port: " + getPort(server)));
                        context.getSource().sendFeedback(Component.literal("Motd:"));
                        context.getSource().sendFeedback(Component.literal(server.motd.getString()));
                        context.getSource().sendFeedback(Component.literal("Version: " + server.version.getString()));
                        context.getSource().sendFeedback(Component.literal("Protocol Version: " + server.protocol));

                        String currDifficulty = mc.level.getDifficulty().getDisplayName().getString();
                        // This builds a DifficultyInstance from four inputs: the level's
                        // difficulty, the total game time, the time spent in the chunk at the
                        // player's position, and the moon brightness for the moon phase at that
                        // position. It then reads the Difficulty back out of that instance.
                        Difficulty currLocalDifficulty = new DifficultyInstance(mc.level.getDifficulty(), mc.level.getGameTime(), mc.level.getChunk(mc.player.blockPosition()).getInhabitedTime(), DimensionType.MOON_BRIGHTNESS_PER_PHASE[mc.level.environmentAttributes().getValue(EnvironmentAttributes.MOON_PHASE, mc.player.blockPosition()).index()]).getDifficulty();

                        context.getSource().sendFeedback(Component.literal("Difficulty: " + currDifficulty + " (Local: " + currLocalDifficulty.getDisplayName().getString() + ")"));

                        // A day is 24000 ticks, so integer division of the total game time gives
                        // whole days elapsed; 50000 ticks prints Day: 2.
                        context.getSource().sendFeedback(Component.literal("Day: " + mc.level.getGameTime() / 24000));
                    }

                    return 1;
                })
        );
    }

    /**
     * ServerAddress parses host and port out of the saved address text; when the text has no port
     * part, the parser falls back to its default port.
     */
    public int getPort(ServerData serverInfo){
        return ServerAddress.parseString(serverInfo.ip).getPort();
    }
}
