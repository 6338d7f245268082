package de.pelsavo.parrotmod;

import com.google.gson.Gson;

import de.pelsavo.parrotmod.config.Config;
import de.pelsavo.parrotmod.config.ConfigManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.main.Main;

/**
 * Boots the mod once per JVM as the game stand-in does, and types lines into it.
 */
public class Game {
    public static final Path CONFIG = Path.of("config", "parrotmod.json");
    /**
     * Guarded by the lock on boot, so test classes that each call boot share one started game.
     */
    private static boolean booted;

    public static synchronized void boot() throws Exception {
        if (booted) return;
        // Removed before the start, so the game does not begin from a config file left by an
        // earlier run.
        Files.deleteIfExists(CONFIG);
        Main.start();
        booted = true;
    }

    public static List<String> run(String line) {
        List<String> out = new ArrayList<>();
        Main.run(line, out::add);
        return out;
    }

    /**
     * What a command printed, without the open screen that follows it.
     */
    public static List<String> feedback(String line) {
        // Lines beginning "| " are the open screen's contents.
        return run(line).stream().filter(printed -> !printed.startsWith("| ")).toList();
    }

    /**
     * Starts from a config file with the default values, once the connect attempt that it may start is over.
     */
    public static void resetConfig() throws Exception {
        Files.writeString(CONFIG, new Gson().toJson(new Config()));
        ConfigManager.load();
        awaitConnect();
    }

    public static Config savedConfig() throws Exception {
        return new Gson().fromJson(Files.readString(CONFIG), Config.class);
    }

    /**
     * Turns Rich Presence off and on through the config, so a new client connects; waits for the connect attempts.
     */
    public static void restartRichPresence() throws Exception {
        awaitConnect();
        ConfigManager.getInstance().enableDiscordRPC = false;
        ConfigManager.save();
        ConfigManager.getInstance().enableDiscordRPC = true;
        ConfigManager.save();
        awaitConnect();
    }

    private static void awaitConnect() throws InterruptedException {
        // Only threads alive at this moment are joined; joining one that has already ended returns
        // at once.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("discord-rpc-init")) thread.join();
        }
    }

    public static String next(BlockingQueue<String> seen) throws InterruptedException {
        // Null if nothing arrives within 5 seconds.
        return seen.poll(5, TimeUnit.SECONDS);
    }
}
