/*
 * Tests the settings screen that /parrotmod settings opens, clicking through it by name with
 * Game.run and checking both the printed lines, which start with "| ", and the live view tree.
 * Before each test the config is reset to its defaults and the screen is opened, so it starts on
 * the dashboard. The Discord tab test also runs a local DiscordClient to see the manager close and
 * reconnect as Rich Presence is toggled.
 */
package de.pelsavo.parrotmod.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.discord.DiscordClient;

import de.pelsavo.parrotmod.Game;
import de.pelsavo.parrotmod.ui.util.ParrotTheme;

import icyllis.modernui.mc.MuiModApi;
import icyllis.modernui.view.View;
import icyllis.modernui.widget.TextView;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SettingsScreenTest {
    @BeforeAll
    static void boot() throws Exception {
        Game.boot();
    }

    @BeforeEach
    void open() throws Exception {
        Game.resetConfig();
        Game.run("/parrotmod settings");
    }

    private static TextView label(String text) {
        // Searches the open screen's view tree for a TextView whose text is exactly this string.
        return (TextView) Main.first(MuiModApi.getScreen().getView(), v -> v instanceof TextView t && t.getText().toString().equals(text));
    }

    private static void assertHighlighted(String active) {
        // Only the active tab has the title color and a fully opaque indicator, the first child of
        // the label's parent; every other tab has the subtitle color and alpha 0.
        for (String tab : List.of("Dashboard", "Client Settings", "Discord RPC")) {
            boolean on = tab.equals(active);
            assertEquals(on ? ParrotTheme.TEXT_TITLE : ParrotTheme.TEXT_SUBTITLE, label(tab).getCurrentTextColor(), tab);
            assertEquals(on ? 1f : 0f, label(tab).getParent().getChildAt(0).getAlpha(), tab);
        }
    }

    @Test
    void settingsOpensOnTheDashboard() {
        // Running the command again prints the whole screen: brand, the three tabs, then the
        // dashboard with the status flags at their defaults.
        assertEquals(List.of("| PARROT", "| CONTROL CENTER", "| Dashboard", "| Client Settings", "| Discord RPC",
                "| Dashboard", "| Your ParrotMod at a glance.", "| STATUS", "| Discord Rich Presence: On",
                "| Smooth Animations: On", "| Compact Mode: Off"), Game.run("/parrotmod settings"));
        assertHighlighted("Dashboard");
    }

    @Test
    void clientSettingsSavesCompactMode() throws Exception {
        List<String> screen = Game.run("click Client Settings");
        assertTrue(screen.containsAll(List.of("| Smooth Animations", "| Compact Mode", "| [off]")));
        // No status section is printed, so the dashboard content was replaced by the settings tab.
        assertFalse(screen.contains("| STATUS"));
        assertHighlighted("Client Settings");

        Game.run("click Compact Mode");
        // Each click is saved at once, so the file on disk already has compact mode on.
        assertTrue(Game.savedConfig().enableCompactMode);
    }

    @Test
    void discordTabTurnsRichPresenceOffAndOn() throws Exception {
        BlockingQueue<String> seen = new LinkedBlockingQueue<>();
        // Closing the DiscordClient at the end removes its socket, so later tests can bind their
        // own.
        try (DiscordClient discord = new DiscordClient(seen::add)) {
            // The restart makes the manager connect to this socket, and its first presence is the
            // idle line.
            Game.restartRichPresence();
            assertTrue(Game.next(seen).startsWith("In the menus | "));
            Game.run("click Discord RPC");
            assertHighlighted("Discord RPC");

            List<String> screen = Game.run("click Enable Rich Presence");
            assertFalse(Game.savedConfig().enableDiscordRPC);
            // Turning Rich Presence off makes the manager close its connection.
            assertEquals("closed by the client", Game.next(seen));
            // The three sub-toggles keep their on values but are shown as disabled.
            assertEquals(3, screen.stream().filter("| [on] (disabled)"::equals).count());
            // Three parents up from the Location Tracking label is the block holding the
            // sub-settings, dimmed to 0.4 while Rich Presence is off.
            View subSettings = label("Location Tracking").getParent().getParent().getParent();
            assertEquals(0.4f, subSettings.getAlpha());

            // Turning it back on reconnects, sends an idle line again, and restores the
            // sub-settings to enabled and full alpha.
            screen = Game.run("click Enable Rich Presence");
            assertTrue(Game.savedConfig().enableDiscordRPC);
            assertTrue(Game.next(seen).startsWith("In the menus | "));
            assertFalse(screen.stream().anyMatch(line -> line.endsWith("(disabled)")));
            assertEquals(1f, subSettings.getAlpha());

            // Equipment Status is saved as showHeldItemInRPC, which starts on, so one click turns
            // it off.
            Game.run("click Equipment Status");
            assertFalse(Game.savedConfig().showHeldItemInRPC);
        }
    }
}
