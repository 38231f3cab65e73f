package com.jalrerix.customscreens.config;

import com.jalrerix.customscreens.Constants;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds presets from a JSON object that maps preset names to Preset. A successful load replaces
 * PRESETS wholesale.
 */
public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    public static Path CONFIG_PATH;
    public static Map<String, Preset> PRESETS = new HashMap<>();

    public static void init(Path configDir) {
        // Until init runs, CONFIG_PATH is null and load does nothing.
        CONFIG_PATH = configDir.resolve("arcana/custom-screens-presets.json");
        load();
    }

    public static void load() {
        if (CONFIG_PATH == null) return;

        File file = CONFIG_PATH.toFile();

        // A missing file is replaced by a single example preset, which is also written to disk.
        if (!file.exists()) {
            createDefaultConfig();
            return;
        }

        try (Reader reader = new FileReader(file)) {
            Type type = new TypeToken<Map<String, Preset>>(){}.getType();
            Map<String, Preset> loaded = GSON.fromJson(reader, type);

            // Gson returns null for an empty file. That case is treated like a missing file and
            // overwritten with the default.
            if (loaded != null) {
                PRESETS = loaded;
                Constants.LOGGER.info("Successfully loaded {} presets.", PRESETS.size());
            } else {
                createDefaultConfig();
            }
        } catch (IOException e) {
            Constants.LOGGER.error("Failed to load config: {}", e.getMessage());
            // On a read error the last loaded presets are kept. The default is written only when
            // there were none.
            if (PRESETS.isEmpty()) createDefaultConfig();
        }
    }

    private static void createDefaultConfig() {
        // Clears the shared map in place instead of swapping in a new one.
        PRESETS.clear();
        PRESETS.put("example_preset", new Preset());
        save();
        Constants.LOGGER.info("Created default config file at {}", CONFIG_PATH);
    }

    public static void save() {
        File dir = CONFIG_PATH.getParent().toFile();
        if (!dir.exists()) dir.mkdirs();

        try (Writer writer = new FileWriter(CONFIG_PATH.toFile())) {
            GSON.toJson(PRESETS, writer);
        } catch (IOException e) {
            Constants.LOGGER.error("Could not save config file: {}", e.getMessage());
        }
    }
}
