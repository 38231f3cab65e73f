/*
 * Checks how ConfigManager.init and load treat the screens and tips files under arcana in a config
 * directory. A missing or empty file is written with its built-in example and loaded. Keys a
 * preset leaves out keep their defaults. A file that fails to read or parse is left untouched, and
 * the presets from the last good load stay in SCREENS.
 */
package com.jalrerix.customscreens.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigManagerTest {

    @TempDir
    Path configDir;

    @Test
    void missingFilesAreWrittenWithTheirExampleAndLoaded() throws Exception {
        ConfigManager.init(configDir);

        assertEquals(Set.of("example_preset"), ConfigManager.SCREENS.keySet());
        assertEquals("BOTTOM_LEFT", ConfigManager.SCREENS.get("example_preset").text.position);
        assertEquals(Set.of("example_preset"), ConfigManager.TIPS.keySet());
        assertEquals("TOP_RIGHT", ConfigManager.TIPS.get("example_preset").text.position);
        assertTrue(Files.readString(configDir.resolve("arcana/custom-screens-presets.json")).contains("default_image.png"));
        assertTrue(Files.readString(configDir.resolve("arcana/custom-screens-tips.json")).contains("TOP_RIGHT"));
    }

    @Test
    void anEmptyFileIsRewrittenWithItsExample() throws Exception {
        Path tips = configDir.resolve("arcana/custom-screens-tips.json");
        Files.createDirectories(tips.getParent());
        // An empty file is handled like a missing one.
        Files.writeString(tips, "");

        ConfigManager.init(configDir);

        assertEquals(Set.of("example_preset"), ConfigManager.TIPS.keySet());
        assertTrue(Files.readString(tips).contains("example_preset"));
    }

    @Test
    void aFileThatCannotBeReadOrParsedIsLeftAsItIsAndKeepsThePresetsLastLoaded() throws Exception {
        Path screens = configDir.resolve("arcana/custom-screens-presets.json");
        Files.createDirectories(screens.getParent());
        Files.writeString(screens, "{\"intro\": {");
        // SCREENS is static and may still hold presets from an earlier test, so it is emptied to
        // show that the broken file added nothing.
        ConfigManager.SCREENS = new HashMap<>();
        ConfigManager.init(configDir);
        // The broken file is not overwritten with the example.
        assertEquals("{\"intro\": {", Files.readString(screens));

        Files.writeString(screens, "{\"intro\": {\"duration\": 9, \"text\": {\"title\": \"Welcome\"}}}");
        ConfigManager.load();
        assertEquals(9, ConfigManager.SCREENS.get("intro").duration);
        // Keys missing from the file keep their defaults.
        assertEquals(200, ConfigManager.SCREENS.get("intro").images.w);

        Files.writeString(screens, "{\"intro\": {");
        ConfigManager.load();
        // The parse fails, and intro keeps the duration of 9 from the last good load.
        assertEquals(9, ConfigManager.SCREENS.get("intro").duration);

        Files.delete(screens);
        // A directory in place of the file makes reading fail, not parsing.
        Files.createDirectory(screens);
        ConfigManager.load();

        // intro from the last good load survives the read failure too.
        assertEquals(Set.of("intro"), ConfigManager.SCREENS.keySet());
    }
}
