// Stand-in for the Minecraft client's main class: loads the mod as Fabric does, ticks, and reads typed lines.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import icyllis.modernui.fragment.Fragment;
import icyllis.modernui.mc.MuiModApi;
import icyllis.modernui.view.View;
import icyllis.modernui.view.ViewGroup;
import icyllis.modernui.widget.Switch;
import icyllis.modernui.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.Level;

public class Main {
    private static final CommandDispatcher<FabricClientCommandSource> DISPATCHER = new CommandDispatcher<>();

    public static void main(String[] args) throws Exception {
        start();
        // Unlike the real client, which connects to the address after --quickPlayMultiplayer, this
        // only builds a local world and player, and only when those are the sole two arguments.
        if (args.length == 2 && args[0].equals("--quickPlayMultiplayer")) join(args[1]);

        // The game thread: ticks and typed lines run on it one at a time.
        ScheduledExecutorService game = Executors.newSingleThreadScheduledExecutor();
        game.scheduleAtFixedRate(Main::tick, 50, 50, TimeUnit.MILLISECONDS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String typed = line;
            game.submit(() -> run(typed, System.out::println)).get();
        }
        game.submit(Main::stop).get();
        game.shutdownNow();
    }

    /**
     * Fabric Loader's and Fabric API's part: runs the entrypoints of fabric.mod.json, then registers the client commands.
     */
    public static void start() throws Exception {
        JsonObject mod;
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(reader).getAsJsonObject();
        }
        // Only main entrypoints run, each a plain class name built with its no-argument
        // constructor; Fabric Loader also runs client entrypoints and takes object entries with
        // language adapters.
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        // Fires once, into one dispatcher kept for the whole run, with an empty registry context;
        // Fabric API fires this when a server's commands arrive on joining.
        ClientCommandRegistrationCallback.EVENT.fire(callback -> callback.register(DISPATCHER, new CommandBuildContext() {}));
    }

    /**
     * Joins a stand-in server: an overworld on normal difficulty, and the player in it.
     */
    public static void join(String address) {
        Minecraft mc = Minecraft.getInstance();
        mc.server = new ServerData(address, Component.literal("A stand-in server"), Component.literal("Stand-in"), 1);
        mc.level = new ClientLevel(Level.OVERWORLD, Difficulty.NORMAL);
        mc.player = new LocalPlayer(mc.level);
    }

    public static void tick() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level != null) {
            mc.level.gameTime++;
            mc.level.getChunk(mc.player.blockPosition()).inhabitedTime++;
        }
        ClientTickEvents.END_CLIENT_TICK.fire(listener -> listener.onEndTick(mc));
    }

    public static void stop() {
        ClientLifecycleEvents.CLIENT_STOPPING.fire(listener -> listener.onClientStopping(Minecraft.getInstance()));
    }

    /**
     * Handles one typed line, then shows the open screen, if any.
     */
    public static void run(String line, Consumer<String> out) {
        Minecraft mc = Minecraft.getInstance();
        Fragment screen = MuiModApi.getScreen();
        if (line.startsWith("/")) {
            try {
                DISPATCHER.execute(line.substring(1), message -> out.accept(message.getString()));
            } catch (CommandSyntaxException e) {
                out.accept(e.getMessage());
            }
        } else if (line.equals("disconnect")) {
            // Listeners get a new, empty packet listener rather than the connection that was in
            // use.
            ClientPlayConnectionEvents.DISCONNECT.fire(listener -> listener.onPlayDisconnect(new ClientPacketListener(), mc));
            mc.server = null;
            mc.level = null;
            mc.player = null;
        } else if (line.startsWith("click ") && screen != null) {
            // The nearest view to the text that can be clicked: a tab for its label, a card's switch for its title.
            String text = line.substring(6);
            for (View view = first(screen.getView(), v -> v instanceof TextView t && t.getText().toString().equals(text)); view != null; view = view.getParent()) {
                View target = first(view, View::hasOnClickListeners);
                if (target != null) {
                    if (target.isEnabled()) target.callOnClick();
                    break;
                }
            }
        }
        screen = MuiModApi.getScreen();
        if (screen != null) show(screen.getView(), out);
    }

    /**
     * The first view in tree order that passes the test.
     */
    public static View first(View view, Predicate<View> test) {
        if (test.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup group && i < group.getChildCount(); i++) {
            View found = first(group.getChildAt(i), test);
            if (found != null) return found;
        }
        return null;
    }

    private static void show(View view, Consumer<String> out) {
        String disabled = view.isEnabled() ? "" : " (disabled)";
        if (view instanceof TextView text) out.accept("| " + text.getText() + disabled);
        if (view instanceof Switch toggle) out.accept("| [" + (toggle.isChecked() ? "on" : "off") + "]" + disabled);
        for (int i = 0; view instanceof ViewGroup group && i < group.getChildCount(); i++) show(group.getChildAt(i), out);
    }
}
