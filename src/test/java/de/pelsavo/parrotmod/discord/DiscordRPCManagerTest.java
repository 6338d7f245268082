/*
 * Tests that DiscordRPCManager sends the expected Rich Presence, using a local DiscordClient that
 * puts each presence it receives, as "details | state", into the seen queue. Before each test the
 * config is reset and Rich Presence is restarted, so the manager connects anew to this test's
 * socket and first sends an idle line, which each test reads off before its own checks. The
 * manager's private static fields are read and set by reflection, to skip the update cooldown and
 * to check the connection flag.
 */
package de.pelsavo.parrotmod.discord;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.discord.DiscordClient;

import de.pelsavo.parrotmod.Game;
import de.pelsavo.parrotmod.config.Config;
import de.pelsavo.parrotmod.config.ConfigManager;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DiscordRPCManagerTest {
    /**
     * Filled from the DiscordClient's server threads, so tests wait on it through Game.next, which
     * gives null after five seconds.
     */
    private final BlockingQueue<String> seen = new LinkedBlockingQueue<>();
    private DiscordClient discord;

    @BeforeAll
    static void boot() throws Exception {
        Game.boot();
    }

    @BeforeEach
    void connect() throws Exception {
        Game.resetConfig();
        // The socket has to be listening before the restart, or the new connect attempt would find
        // nothing.
        discord = new DiscordClient(seen::add);
        Game.restartRichPresence();
    }

    @AfterEach
    void leave() throws Exception {
        // Leaves any world first; closing the DiscordClient then removes its socket file, so the
        // next test can bind a fresh one.
        Game.run("disconnect");
        discord.close();
    }

    /**
     * The fields read here are static, so callers pass null as the target object.
     */
    private static Field field(String name) throws Exception {
        Field field = DiscordRPCManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Ticks with the cooldown passed, rather than waiting 15 seconds.
     */
    private static void tickAfterCooldown() throws Exception {
        field("lastUpdate").setLong(null, 0);
        Main.tick();
    }

    @Test
    @SuppressWarnings("unchecked")
    void connectShowsAnIdleLine() throws Exception {
        String presence = Game.next(seen);
        List<String> idleLines = (List<String>) field("IDLE_LINES").get(null);
        // Strips the "In the menus | " prefix and checks the rest is one of the manager's
        // IDLE_LINES; the full presence is the failure message.
        assertTrue(idleLines.contains(presence.substring("In the menus | ".length())), presence);
    }

    @Test
    void ticksInAWorldSendThePlayer() throws Exception {
        // Discards the idle line sent on connecting.
        Game.next(seen);
        Main.join("localhost");
        tickAfterCooldown();
        // With the default config, details name the dimension and state joins the held item and
        // health.
        assertEquals("Overworld | Wielding empty hands · 20 HP", Game.next(seen));

        Minecraft mc = Minecraft.getInstance();
        mc.level.dimension = new ResourceKey<>("aether");
        mc.player.mainHand = new ItemStack("Diamond Sword");
        mc.player.health = 19.5f;
        // With health hidden the state keeps only the held item, and a dimension the manager does
        // not name is shown by its key.
        ConfigManager.getInstance().showHealthInRPC = false;
        tickAfterCooldown();
        assertEquals("Custom Dimension: ResourceKey[aether] | Wielding Diamond Sword", Game.next(seen));

        Config cfg = ConfigManager.getInstance();
        cfg.showBiomeInRPC = false;
        cfg.showHeldItemInRPC = false;
        tickAfterCooldown();
        // With biome, held item and health all off, details and state fall back to fixed text.
        assertEquals("Playing Minecraft | In-game", Game.next(seen));

        cfg.showHealthInRPC = true;
        tickAfterCooldown();
        // Health alone is shown, and 19.5 appears as 19 HP.
        assertEquals("Playing Minecraft | 19 HP", Game.next(seen));

        // Within the cooldown nothing is sent, so the idle line from leaving comes next.
        Main.tick();
        Game.run("disconnect");
        assertTrue(Game.next(seen).startsWith("In the menus | "));
    }

    @Test
    void disconnectGoesIdleAndStoppingCloses() throws Exception {
        Game.next(seen);
        Main.join("localhost");
        Game.run("disconnect");
        assertTrue(Game.next(seen).startsWith("In the menus | "));

        // Stopping the game makes the manager close its client, which the DiscordClient reports as
        // a close.
        Main.stop();
        assertEquals("closed by the client", Game.next(seen));
    }

    @Test
    void withoutDiscordTheGameGoesOn() throws Exception {
        Game.next(seen);
        // With the socket gone, the restarted client finds nothing to connect to; joining, ticking
        // and leaving must still run without an exception.
        discord.close();
        Game.restartRichPresence();
        Main.join("localhost");
        tickAfterCooldown();
        Game.run("disconnect");
        // The manager records that it never connected.
        assertFalse(field("connected").getBoolean(null));
    }
}
