/*
 * Keeps two preset tables in static maps, filled from two JSON files in an arcana folder inside
 * the config directory. init sets both paths and loads; load can be called again later and
 * replaces each table on its own. A missing file, or one that parses to null, is rewritten with a
 * single example preset, while a file that cannot be read or parsed leaves the previous table in
 * place.
 */
package com.jalrerix.customscreens.config;

import com.jalrerix.customscreens.Constants;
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
import java.lang.reflect.Type;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds presets from JSON objects that map preset names to ScreenPreset and TipPreset. A successful
 * load replaces SCREENS or TIPS wholesale.
 */
public class ConfigManager {
    /**
     * Pretty printing writes indented JSON, so generated files put one field per line.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Stays null until init runs; load checks only this path, so TIPS_PATH is expected to be set
     * alongside it.
     */
    public static Path CONFIG_PATH;
    public static Path TIPS_PATH;
    public static Map<String, ScreenPreset> SCREENS = new HashMap<>();
    public static Map<String, TipPreset> TIPS = new HashMap<>();

    public static void init(Path configDir) {
        CONFIG_PATH = configDir.resolve("arcana/custom-screens-presets.json");
        TIPS_PATH = configDir.resolve("arcana/custom-screens-tips.json");
        load();
    }

    public static void load() {
        if (CONFIG_PATH == null) return;

        // The current map is passed in so a failed read can hand it back unchanged.
        SCREENS = load(CONFIG_PATH, SCREENS, new ScreenPreset(), new TypeToken<Map<String, ScreenPreset>>(){}.getType());
        TIPS = load(TIPS_PATH, TIPS, new TipPreset(), new TypeToken<Map<String, TipPreset>>(){}.getType());
    }

    private static <T> Map<String, T> load(Path path, Map<String, T> presets, T example, Type type) {
        File file = path.toFile();

        if (!file.exists()) {
            // A missing file is created with the example, and the in-memory table becomes that
            // single entry.
            return createDefaultConfig(path, presets, example);
        }

        try (Reader reader = new FileReader(file)) {
            // Gson returns null for an empty file or a bare JSON null, and that case also falls
            // through to writing the default file.
            Map<String, T> loaded = GSON.fromJson(reader, type);

            if (loaded != null) {
                Constants.LOGGER.info("Successfully loaded {} presets.", loaded.size());
                return loaded;
            } else {
                return createDefaultConfig(path, presets, example);
            }
        } catch (IOException | JsonParseException e) {
            Constants.LOGGER.error("Failed to load config: {}", e.getMessage());
            // On a read or parse error the last loaded presets are kept, and the file is left as
            // it is.
            return presets;
        }
    }

    private static <T> Map<String, T> createDefaultConfig(Path path, Map<String, T> presets, T example) {
        // Clearing changes the passed map in place, so any holder of the old table now sees only
        // the example too.
        presets.clear();
        // The example is a default-constructed preset, which shows the expected field layout in
        // the written file.
        presets.put("example_preset", example);
        save(path, presets);
        Constants.LOGGER.info("Created default config file at {}", path);
        return presets;
    }

    public static void save(Path path, Map<String, ?> presets) {
        File dir = path.getParent().toFile();
        // The mkdirs result is not checked; if the folder cannot be made, the writer's IOException
        // is caught below.
        if (!dir.exists()) dir.mkdirs();

        try (Writer writer = new FileWriter(path.toFile())) {
            GSON.toJson(presets, writer);
        } catch (IOException e) {
            // A failed save is only logged, and the in-memory presets stay in use.
            Constants.LOGGER.error("Could not save config file: {}", e.getMessage());
        }
    }
}
