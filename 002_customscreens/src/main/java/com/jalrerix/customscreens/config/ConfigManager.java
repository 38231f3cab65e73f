/*
 * Keeps named presets in one static map, loaded from and saved to a pretty-printed JSON file under
 * the config directory. load replaces the map from the file, or writes one example preset when the
 * file is missing or yields null; save writes whatever the map holds.
 */
package com.jalrerix.customscreens.config;

import com.jalrerix.customscreens.CustomScreens;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("arcana/custom-screens-presets.json");

    /**
     * load swaps in a new map rather than merging, so references held to the old map go stale.
     */
    public static Map<String, Preset> PRESETS = new HashMap<>();

    public static void load() {
        File file = CONFIG_PATH.toFile();

        if (!file.exists()) {
            createDefaultConfig();
            return;
        }

        try (Reader reader = new FileReader(file)) {
            Map<String, Preset> loaded = GSON.fromJson(reader, new TypeToken<Map<String, Preset>>(){}.getType());
            // Gson yields null for an empty file; the default then overwrites that file.
            if (loaded != null) {
                PRESETS = loaded;
                CustomScreens.LOGGER.info("Successfully loaded {} presets.", PRESETS.size());
            } else {
                createDefaultConfig();
            }
        } catch (IOException | JsonParseException e) {
            CustomScreens.LOGGER.error("Failed to load config: {}", e.getMessage());
            // Presets from an earlier successful load are kept, and the file is left as it is.
        }
    }

    private static void createDefaultConfig() {
        // Drops earlier entries, leaving exactly one preset with Preset's field defaults.
        PRESETS.clear();
        PRESETS.put("example_preset", new Preset());
        save();
        CustomScreens.LOGGER.info("Created default config file at {}", CONFIG_PATH);
    }

    public static void save() {
        File dir = CONFIG_PATH.getParent().toFile();
        if (!dir.exists()) {
            // The result is ignored; on failure the FileWriter below throws and the error is only
            // logged.
            dir.mkdirs();
        }

        try (Writer writer = new FileWriter(CONFIG_PATH.toFile())) {
            GSON.toJson(PRESETS, writer);
        } catch (IOException e) {
            CustomScreens.LOGGER.error("Could not save config file: {}", e.getMessage());
        }
    }
}
