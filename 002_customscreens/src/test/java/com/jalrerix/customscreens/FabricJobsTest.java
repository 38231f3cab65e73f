package com.jalrerix.customscreens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrerix.customscreens.client.screen.ShowScreen;
import com.jalrerix.customscreens.config.ConfigManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.FabricHost;

/**
 * The Fabric jar's start, /show-screen and screen, driven through the Fabric stand-in host as its console does, with Dev (operator) and Alex online.
 * The presets path is fixed when the mod first loads, so one host serves every test, in any order.
 */
class FabricJobsTest {

    @TempDir
    static Path gameDir;
    private static final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private static FabricHost host;

    @BeforeAll
    static void start() throws Exception {
        host = new FabricHost(new String[]{"--gameDir", gameDir.toString(), "Alex"}, new PrintStream(console, true));
        host.start();
    }

    private static String said() {
        String text = console.toString();
        console.reset();
        return text;
    }

    private static Path presets() {
        return gameDir.resolve("config/arcana/custom-screens-presets.json");
    }

    @Test
    void startWritesThePresetsFileAndLoadsIt() throws Exception {
        assertTrue(Files.readString(presets()).contains("example_preset"));
        assertTrue(ConfigManager.PRESETS.containsKey("example_preset"));
    }

    @Test
    void showScreenOpensThePresetForEachTargetAndReportsAnUnknownName() {
        said();
        assertEquals(1, host.command(host.player, "/show-screen @a example_preset true"));
        String said = said();
        assertTrue(said.contains("Alex was sent custom_screens:open_screen"));
        assertTrue(said.contains("[Dev] Showed screen example_preset to 2 player(s)"));
        host.tick(1);
        assertEquals("Example Title", assertInstanceOf(ShowScreen.class, Minecraft.getInstance().screen).getTitle().getString());

        assertEquals(0, host.command(host.player, "/show-screen @a nope true"));
        said = said();
        assertTrue(said.contains("[Dev] No preset named nope was found"));
        assertFalse(said.contains("was sent"));
    }

    @Test
    void aBrokenPresetsFileIsLeftAsItIsAndAnImagePathThatIsNoIdentifierIsLeftOut() throws Exception {
        Files.writeString(presets(), "{\"example_preset\": {}, \"odd\": {\"images\": {\"image\": \"Odd Image.png\"}, \"text\": {\"title\": \"Odd\"}}}");
        ConfigManager.load();
        Files.writeString(presets(), "{\"example_preset\": {}, \"odd\": {");

        assertEquals(1, host.command(host.player, "/show-screen @s odd true"));
        assertEquals("{\"example_preset\": {}, \"odd\": {", Files.readString(presets()));
        // An image path that is no identifier is left out, and the screen opens without it.
        host.tick(1);
        assertEquals("Odd", assertInstanceOf(ShowScreen.class, Minecraft.getInstance().screen).getTitle().getString());
        assertFalse(String.join("\n", host.render()).contains("default_image"));
    }

    @Test
    void theScreenDrawsItsBoxTextAndImageAndClosesAfterItsDuration() throws Exception {
        Files.writeString(presets(), "{\"example_preset\": {}, \"short\": {\"duration\": 1}}");
        host.command(host.player, "/show-screen @s short true");
        host.tick(13);
        String frame = String.join("\n", host.render());
        assertTrue(frame.contains("blit custom_screens:textures/gui/default_bg.png 0,0 to 427,240 uv 0..6.67 0..3.75"));
        // Seven ticks before the end, the image has faded out to 7/13.
        assertTrue(frame.contains("blit custom_screens:textures/gui/default_image.png 21.50,4 to 405.50,196 uv 0..1 0..1 tint 1,1,1,0.54"));
        // BOTTOM_LEFT: the box is 40 px from the left edge; the title is drawn at twice the GUI's scale of text.
        assertTrue(frame.contains("border 40,"));
        assertTrue(frame.contains("text \"Example Title\" at 60,85.50 scale 2"));

        host.tick(7);
        assertInstanceOf(ShowScreen.class, Minecraft.getInstance().screen);
        host.tick(1);
        assertNull(Minecraft.getInstance().screen);
    }
}
