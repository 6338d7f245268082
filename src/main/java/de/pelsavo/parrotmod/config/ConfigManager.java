/*
 * Keeps the single shared Config, stores it as pretty-printed JSON in the loader's config
 * directory, and passes it to registered listeners. The load method replaces the shared object
 * from disk, or writes the defaults when no file exists yet. The save method writes the current
 * object. Listeners receive the shared object after a successful save or a successful read.
 */
package de.pelsavo.parrotmod.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import de.pelsavo.parrotmod.ParrotLogger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.loader.api.FabricLoader;

public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("parrotmod.json");

    /**
     * The load method replaces this object rather than mutating it, so a caller holding an old
     * reference keeps stale settings; always read it through getInstance.
     */
    private static Config instance = new Config();
    /**
     * A listener registered after load has run is called only on later loads and saves.
     */
    private static final List<Consumer<Config>> LISTENERS = new ArrayList<>();
    public static Config getInstance() { return instance; }

    public static void registerListener(Consumer<Config> listener){
        LISTENERS.add(listener);
    }

    public static void load(){
        if (!Files.exists(CONFIG_FILE)) {
            ParrotLogger.logInfo(ConfigManager.class, "No config file found, creating one with default values.");
            // With no file, save writes the default instance and notifies the listeners registered
            // so far, so a first start still informs them.
            save();
            return;
        }

        try(BufferedReader reader = Files.newBufferedReader(CONFIG_FILE)) {
            // Gson builds the object through Config's no-arg constructor, so any field absent from
            // the file keeps its default.
            instance = GSON.fromJson(reader, Config.class);
            // Gson returns null for an empty file, so this falls back to the defaults.
            if(instance == null) {
                instance = new Config();
            }

            // Listeners run only after a successful read; a read or parse failure resets to
            // defaults without notifying them.
            ParrotLogger.logInfo(ConfigManager.class, "Loaded config: " + GSON.toJson(instance));
            notifyListeners();
        } catch (IOException | JsonParseException e) {
            ParrotLogger.logError(ConfigManager.class, "Failed to load config, Using defaults", e);
            instance = new Config();
        }
    }

    public static void save(){
        try{
            Files.createDirectories(CONFIG_FILE.getParent());
            try(BufferedWriter writer = Files.newBufferedWriter(CONFIG_FILE)) {
                GSON.toJson(instance, writer);
                // Listeners run inside the try block, so an IOException from opening or writing
                // the file skips them.
                notifyListeners();
            }
        } catch (IOException e) {
            ParrotLogger.logError(ConfigManager.class, "Failed to save config.", e);
        }
    }

    private static void notifyListeners(){
        for(Consumer<Config> listener : LISTENERS){
            listener.accept(instance);
        }
    }

}
