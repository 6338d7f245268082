/*
 * Collects top-level commands and registers a callback that adds each of them to the client
 * dispatcher whenever the registration event fires.
 */
package de.pelsavo.parrotmod.command;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;

public class CommandManager {
    private static final List<Command> COMMANDS = new ArrayList<>();

    public static void init() {
        COMMANDS.add(new ParrotModCommand());

        // The list is read when the event fires, not at init, so commands added to it before then
        // are registered as well.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            for (Command cmd : COMMANDS) {
                cmd.register(dispatcher, registryAccess);
            }
        });
    }
}
