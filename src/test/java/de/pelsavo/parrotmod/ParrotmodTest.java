/*
 * Tests the mod's config file handling and its /parrotmod chat commands against the booted game.
 * After each test the player disconnects from any server and the config is restored to its
 * defaults, so a later test never starts in a joined world or with a changed flag.
 */
package de.pelsavo.parrotmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import de.pelsavo.parrotmod.config.Config;
import de.pelsavo.parrotmod.config.ConfigManager;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ParrotmodTest {
    @BeforeAll
    static void boot() throws Exception {
        Game.boot();
    }

    @AfterEach
    void leave() throws Exception {
        Game.run("disconnect");
        Game.resetConfig();
    }

    @Test
    void configIsWrittenWithDefaultsAndReadBack() throws Exception {
        // resetConfig waits for any connect the previous load started; deleting the file then
        // makes load() write the defaults back, compared as parsed JSON so key order and spacing
        // don't matter.
        Game.resetConfig();
        Files.delete(Game.CONFIG);
        ConfigManager.load();
        assertEquals(new Gson().toJsonTree(new Config()), JsonParser.parseString(Files.readString(Game.CONFIG)));

        // A file that names just one key is enough to turn compact mode on.
        Files.writeString(Game.CONFIG, "{\"enableCompactMode\": true}");
        ConfigManager.load();
        assertTrue(ConfigManager.getInstance().enableCompactMode);

        // An empty file loads as the defaults, so compact mode is off again.
        Files.writeString(Game.CONFIG, "");
        ConfigManager.load();
        assertFalse(ConfigManager.getInstance().enableCompactMode);

        // A broken file also falls back to the defaults, rather than stopping the start.
        Files.writeString(Game.CONFIG, "{\"enableCompactMode\": true}");
        // Compact mode is turned on first, so an off value after the truncated JSON can only come
        // from the fallback.
        ConfigManager.load();
        Files.writeString(Game.CONFIG, "{\"enableCompactMode\": true,");
        ConfigManager.load();
        assertFalse(ConfigManager.getInstance().enableCompactMode);
    }

    @Test
    void parrotmodPrintsHintAndInfo() {
        assertEquals(List.of("ParrotMod is active! Use /parrotmod settings to open the configuration."), Game.feedback("/parrotmod"));
        assertEquals(List.of("ParrotMod - A utility mod for Minecraft."), Game.feedback("/parrotmod info"));
        // An unknown subcommand is rejected by the dispatcher, and its message is what gets
        // printed.
        assertEquals(List.of("Unknown or incomplete command: parrotmod nosuch"), Game.feedback("/parrotmod nosuch"));
    }

    @Test
    void serverPrintsTheServerAndWorld() {
        // With no world joined, the server subcommand prints no lines.
        assertEquals(List.of(), Game.feedback("/parrotmod server"));

        Main.join("play.example.net:25570");
        // Fixes the world time so the day line is known; the port line comes from the joined
        // address.
        Minecraft.getInstance().level.gameTime = 50000;
        assertEquals(List.of("IP: play.example.net:25570", "Port: 25570", "Motd:", "A stand-in server", "Version: Stand-in",
                "Protocol Version: 1", "Difficulty: Normal (Local: Normal)", "Day: 2"), Game.feedback("/parrotmod server"));

        // With no port in the address, the default 25565 is shown.
        Main.join("play.example.net");
        assertTrue(Game.feedback("/parrotmod server").contains("Port: 25565"));
    }
}
