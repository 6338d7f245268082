/*
 * Sets up the mod at startup. It loads the config first, then starts the Discord presence and
 * registers the client commands. It then hooks three client events: stopping the client shuts the
 * presence down, leaving a server sets it idle, and the end of every tick passes the current
 * player to it.
 */
package de.pelsavo.parrotmod;

import de.pelsavo.parrotmod.command.CommandManager;
import de.pelsavo.parrotmod.config.ConfigManager;
import de.pelsavo.parrotmod.discord.DiscordRPCManager;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Parrotmod implements ModInitializer {
	private static final Logger DEBUG_LOGGER = LoggerFactory.getLogger("ParrotMod-Debug");
    public static final boolean DEBUG = true;

	@Override
	public void onInitialize() {
        ConfigManager.load();

        DiscordRPCManager.init();

        CommandManager.init();

        ClientLifecycleEvents.CLIENT_STOPPING.register(client -> DiscordRPCManager.shutdown());
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> DiscordRPCManager.setIdle());
        // This runs at the end of every client tick, so the null check skips ticks while no player
        // exists.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if(client.player != null){
                DiscordRPCManager.maybeUpdateFromPlayer(client.player);
            }
        });
	}
}
