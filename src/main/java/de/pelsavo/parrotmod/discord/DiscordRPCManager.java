/*
 * Keeps a Discord Rich Presence connection in step with the config and pushes the player's
 * activity to it. init registers a config listener and starts a client when Rich Presence is
 * enabled. startClient connects on a background thread, and the listener's onReady sets the
 * connected flag before the first presence is sent. updatePresence is called from setIdle and the
 * throttled maybeUpdateFromPlayer, and sends only while connected and enabled. The static client
 * and connected fields are shared by the game thread, the connect thread and the IPC callbacks, so
 * a stale client is recognised by comparing it with the current field under the class lock.
 */
package de.pelsavo.parrotmod.discord;

import com.google.gson.JsonObject;
import com.jagrosh.discordipc.IPCClient;
import com.jagrosh.discordipc.IPCListener;
import com.jagrosh.discordipc.entities.ActivityType;
import com.jagrosh.discordipc.entities.Packet;
import com.jagrosh.discordipc.entities.RichPresence;
import com.jagrosh.discordipc.entities.User;
import com.jagrosh.discordipc.exceptions.NoDiscordClientException;

import de.pelsavo.parrotmod.ParrotLogger;
import de.pelsavo.parrotmod.config.Config;
import de.pelsavo.parrotmod.config.ConfigManager;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class DiscordRPCManager {

    /**
     * The current client, or null when Rich Presence is off or the last connect failed; callbacks
     * compare their own client with this field to tell whether they are stale.
     */
    private static volatile IPCClient client;
    /**
     * Set to true only by the ready callback of the current client; updatePresence sends nothing
     * until then.
     */
    private static volatile boolean connected = false;

    /**
     * Minimum gap between player-driven updates, so at most one update every 15 seconds passes
     * through maybeUpdateFromPlayer.
     */
    private static final long UPDATE_COOLDOWN_MS = 15000;
    /**
     * Wall-clock millis of the last player-driven update; starting at 0 lets the first call
     * through at once.
     */
    private static long lastUpdate = 0;

    /**
     * Epoch seconds at which the current client became ready, sent as the presence start
     * timestamp.
     */
    private static long sessionStart;

    /**
     * Immutable pool that randomIdleLine picks from.
     */
    private static final List<String> IDLE_LINES = List.of(
            "Contemplating the void",
            "Staring at a crafting table",
            "Definetely not AFK",
            "Waiting for something to happen",
            "Just chilling",
            "Admiring the scenery",
            "Trying to find a use for all these parrots",
            "Listening to some tunes",
            "Wondering if parrots can be tamed with cookies",
            "Watching some parrots fly around",
            "Just hanging out with my parrots",
            "Trying to teach my parrots some new tricks",
            "Just a parrot enthusiast",
            "Trying to find the perfect seed for my parrot farm",
            "Just a parrot in a Minecraft world",
            "Trying to find a way to make parrots dance",
            "Just a parrot, doing parrot things"
            );

    private DiscordRPCManager() {}

    /**
     * The listener starts a client only when none exists, so repeated saves with Rich Presence on
     * open no extra connections; turning it off shuts the current client down. The check after
     * registering covers the config state that is already loaded.
     */
    public static void init() {
        ConfigManager.registerListener(cfg -> {
            if (cfg.enableDiscordRPC) {
                if (client == null) startClient();
            } else {
                shutdown();
            }
        });

        if (ConfigManager.getInstance().enableDiscordRPC) {
            startClient();
        }
    }

    /**
     * Publishes the new client before connecting so the callbacks and shutdown can recognise it;
     * the connect runs on its own thread so the caller is not blocked while Discord is looked for.
     */
    private static synchronized void startClient() {

        // Discord application id (placeholder)
        IPCClient ipcClient = new IPCClient(0L);
        client = ipcClient;

        client.setListener(new IPCListener() {
            @Override public void onPacketSent(IPCClient client, Packet packet) {}
            @Override public void onPacketReceived(IPCClient client, Packet packet) {}
            @Override public void onActivityJoin(IPCClient client, String secret) {}
            @Override public void onActivitySpectate(IPCClient client, String secret) {}
            @Override public void onActivityJoinRequest(IPCClient client, String secret, User user) {}

            @Override
            public void onReady(IPCClient client) {
                synchronized (DiscordRPCManager.class) {
                    // A client turned off or replaced while it was connecting is closed once ready.
                    if (client != DiscordRPCManager.client) {
                        client.close();
                        return;
                    }
                    connected = true;
                }
                sessionStart = OffsetDateTime.now().toEpochSecond();
                // Shows the menu presence straight away with a random idle line.
                updatePresence("In the menus", randomIdleLine());
            }

            @Override public void onClose(IPCClient client, JsonObject json) {}

            @Override
            public void onDisconnect(IPCClient client, Throwable t) {
                // Only the current client clears the flag, so a replaced client's disconnect
                // leaves the newer state alone.
                if (client == DiscordRPCManager.client) connected = false;
            }
        });

        new Thread(
                () -> {
                    try {
                        ipcClient.connect();
                    } catch(NoDiscordClientException e) {
                        ParrotLogger.logInfo(DiscordRPCManager.class, "No Discord client found; saving the settings tries again.");
                        // Cleared so the next save with Rich Presence on starts a new client.
                        synchronized (DiscordRPCManager.class) {
                            // Clears state only if no newer client has replaced this one in the
                            // meantime.
                            if (client == ipcClient) {
                                client = null;
                                connected = false;
                            }
                        }
                    }
                },
                "discord-rpc-init")
                .start();
    }

    /**
     * With lastUpdate at 10000, a call at 20000 returns because the gap of 10000 is under 15000; a
     * call at 25000 goes through and sets lastUpdate to 25000.
     */
    public static void maybeUpdateFromPlayer(LocalPlayer player) {

        long now = System.currentTimeMillis();

        if (now - lastUpdate < UPDATE_COOLDOWN_MS) return;

        lastUpdate = now;
        updateFromPlayer(player);
    }

    /**
     * Builds details from the dimension and state from the held item and health, each part
     * included only when its config flag is set.
     */
    private static void updateFromPlayer(LocalPlayer player) {

        ResourceKey<Level> dimension = player.level().dimension();
        Config cfg = ConfigManager.getInstance();

        ItemStack held = player.getMainHandItem();

        String heldName = held.isEmpty() ? "empty hands" :
                held.getHoverName().getString();

        String details;

        if(cfg.showBiomeInRPC) {
            // Compared by reference against the three vanilla dimension keys; any other key is
            // shown through its toString.
            if(dimension == Level.OVERWORLD) details = "Overworld";
            else if(dimension == Level.NETHER) details = "Nether";
            else if(dimension == Level.END) details = "The End";
            else details = "Custom Dimension: " + dimension.toString();
        } else {
            details = "Playing Minecraft";
        }

        StringBuilder stateBuilder = new StringBuilder();
        if (cfg.showHeldItemInRPC) {
            stateBuilder.append("Wielding ").append(heldName);
        }
        if (cfg.showHealthInRPC) {
            // The separator is added only when the item part came first, giving e.g. "Wielding
            // Stick · 19 HP"; with health alone the state is just "19 HP".
            if (stateBuilder.length() > 0) stateBuilder.append(" · ");
            // The cast truncates, so 19.5 health shows as 19.
            int hp = (int) player.getHealth();
            stateBuilder.append(hp).append(" HP");
        }
        String state = stateBuilder.toString();
        // Fallback when both the item part and the health part are turned off.
        if(state.isEmpty()) state = "In-game";

        updatePresence(details, state);
    }

    public static void setIdle() {
        updatePresence("In the menus", randomIdleLine());
    }

    /**
     * Runs under the class lock like shutdown and the connect callbacks, so the connected check
     * and the send see the same client.
     */
    public static synchronized void updatePresence(String details, String state) {

        // Also checks the live config, so nothing is sent once the setting is off even if the
        // client is still up.
        if (!connected || !ConfigManager.getInstance().enableDiscordRPC) return;

        RichPresence presence = new RichPresence.Builder()
                .setActivityType(ActivityType.Playing)
                .setDetails(details)
                .setState(state)
                .setStartTimestamp(sessionStart)
                .setLargeImage("icon_large", "My Mod")
                .build();

        client.sendRichPresence(presence);
    }

    /**
     * nextInt(size) returns 0 to size-1, so every line can be picked.
     */
    public static String randomIdleLine() {
        return IDLE_LINES.get(
                ThreadLocalRandom.current().nextInt(IDLE_LINES.size())
        );
    }

    private static String prettify(String raw) {
        String spaced = raw.replace('_', ' ');
        return spaced.substring(0, 1).toUpperCase() + spaced.substring(1);
    }

    /**
     * The fields are cleared in finally even if close throws, so the next enable starts a fresh
     * client.
     */
    public static synchronized void shutdown() {
        if(client != null) {
            try {
                // Only closes a ready connection; a client still connecting closes itself when ready.
                if(connected) client.close();
            } catch(Exception e) {
                ParrotLogger.logError(DiscordRPCManager.class, "Error while closing Discord RPC client", e);
            } finally {
                client = null;
                connected = false;
            }
        }
    }
}
