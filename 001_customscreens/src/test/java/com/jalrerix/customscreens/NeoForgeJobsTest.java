/*
 * Drives the mod through a host that runs command lines as a player, asks for suggestions,
 * advances ticks, renders the current frame as text lines and presses escape. The tests then check
 * the console, the files written, the client's current screen and the active tip. Each test gets a
 * new game directory and a new host started in start(). said() drains the console, so each check
 * sees only text printed since the last call.
 */
package com.jalrerix.customscreens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrerix.customscreens.screens.ShowScreen;
import com.jalrerix.customscreens.util.TipManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.NeoForgeHost;

/** The NeoForge jar's start, commands, screen, tips and /reload, driven through the NeoForge stand-in host as its console does, with Dev (operator) and Alex online. */
class NeoForgeJobsTest {

    /**
     * A new directory for each test, passed as --gameDir, so the config files under config/arcana
     * start out missing every time.
     */
    @TempDir
    Path gameDir;
    /**
     * Collects what the host prints: feedback lines tagged with the player's name and lines naming
     * who was sent which packet.
     */
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    /**
     * Holds System.err output from start only, where the loaded message is looked for.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private NeoForgeHost host;

    @BeforeEach
    void start() throws Exception {
        // TipManager keeps the active tip in static state, so a tip from an earlier test would
        // otherwise still be returned by getActiveTip.
        TipManager.setTip(null);
        // The trailing "Alex" adds a second online player next to host.player (Dev), which is why
        // @a counts 2 in the tests below.
        host = new NeoForgeHost(new String[]{"--gameDir", gameDir.toString(), "Alex"}, new PrintStream(console, true));
        PrintStream err = System.err;
        // System.err is swapped only while the host starts and is restored in finally, so a
        // failing start still leaves the real stream in place.
        System.setErr(new PrintStream(log, true));
        try {
            host.start();
        } finally {
            System.setErr(err);
        }
    }

    private String said() {
        String text = console.toString();
        console.reset();
        return text;
    }

    private int run(String line) {
        return host.command(host.player, line);
    }

    private String frame() {
        return String.join("\n", host.render());
    }

    private Path config(String file) {
        // Both preset files live under config/arcana in the game directory.
        return gameDir.resolve("config/arcana").resolve(file);
    }

    @Test
    void startWritesBothPresetFilesAndLogsThatTheModIsLoaded() {
        assertTrue(Files.isRegularFile(config("custom-screens-presets.json")));
        assertTrue(Files.isRegularFile(config("custom-screens-tips.json")));
        assertTrue(log.toString().contains("Custom Screens is loaded."));
    }

    @Test
    void showScreenOpensThePresetForEachTarget() {
        // Preset names come from the file written at start, and only example_preset begins with
        // "ex".
        assertEquals(List.of("example_preset"), host.suggest(host.player, "/cs show-screen @a true true ex"));
        assertEquals(1, run("/cs show-screen @a true true example_preset"));
        String said = said();
        assertTrue(said.contains("Alex was sent custom_screens:open_screen"));
        assertTrue(said.contains("[Dev] Showed screen example_preset to 2 player(s)"));

        // One tick lets the client act on what the command sent before the screen is checked.
        host.tick(1);
        ShowScreen screen = assertInstanceOf(ShowScreen.class, Minecraft.getInstance().screen);
        assertEquals("Example Title", screen.getTitle().getString());
        // The second true in the command is what lets escape close this screen; the fade test
        // passes false and escape leaves its screen open.
        assertTrue(screen.shouldCloseOnEsc());
    }

    @Test
    void anUnknownPresetIsReportedAndNothingIsSent() {
        // Both commands return 0 for an unknown name, and the check below confirms that no packet
        // went out.
        assertEquals(0, run("/cs show-screen @a true true nope"));
        assertEquals(0, run("/cs show-tip-preset @a true nope"));
        String said = said();
        assertTrue(said.contains("[Dev] No preset named nope was found"));
        assertFalse(said.contains("was sent"));
        host.tick(1);
        assertNull(Minecraft.getInstance().screen);
        assertNull(TipManager.getActiveTip());
    }

    @Test
    void showTipTakesALowerCasePosition() {
        // The suggested positions are upper-case names starting with "top", yet the command below
        // accepts the lower-case top_left.
        assertEquals(List.of("TOP_LEFT", "TOP_CENTER", "TOP_RIGHT"), host.suggest(host.player, "/cs show-tip @s true a b top"));
        // The quotes carry spaces into the two text arguments, and the trailing number is the
        // duration.
        assertEquals(1, run("/cs show-tip @s true \"Hello\" \"Some words\" top_left 3"));
        assertTrue(said().contains("[Dev] Showed the tip to 1 player(s)"));

        host.tick(10);
        assertTrue(frame().contains("text \"Hello\" at 20,18 scale 1 #FFFFFFFF"));
    }

    @Test
    void showTipPresetShowsATipFromTheTipsFile() {
        assertEquals(1, run("/cs show-tip-preset @s true example_preset"));
        assertTrue(said().contains("[Dev] Showed tip example_preset to 1 player(s)"));

        host.tick(10);
        // TOP_RIGHT: the box ends 10 px from the right edge of the 427 px wide GUI.
        assertTrue(frame().contains("to 417,"));
        assertTrue(frame().contains("text \"Example Title\""));
    }

    @Test
    void stopScreenClosesTheScreenAndCountsTheTargets() {
        // Only Dev (@s) gets a screen here, and escape is not allowed to close it.
        run("/cs show-screen @s true false example_preset");
        host.tick(1);
        // stop-screen returns the number of targets, 2 for @a, although only Dev had a screen
        // open.
        assertEquals(2, run("/cs stop-screen @a"));
        assertTrue(said().contains("[Dev] Stopped the screen for 2 player(s)"));

        host.tick(1);
        assertNull(Minecraft.getInstance().screen);
    }

    @Test
    void theOlderShowScreenRereadsThePresetsFileOnEveryRun() throws Exception {
        // The file is written without a /reload, so the older command finds intro only if it reads
        // the file on each run.
        Files.writeString(config("custom-screens-presets.json"), "{\"intro\": {\"text\": {\"title\": \"Welcome\"}}}");

        assertEquals(1, run("/show-screen @s intro true"));
        host.tick(1);
        assertEquals("Welcome", Minecraft.getInstance().screen.getTitle().getString());
    }

    @Test
    void reloadRereadsThePresetsAndTellsEveryone() throws Exception {
        Files.writeString(config("custom-screens-tips.json"), "{\"welcome\": {\"duration\": 2}}");
        // The tips file has changed, but the presets loaded at start are still in use, so welcome
        // is unknown until /reload.
        assertEquals(0, run("/cs show-tip-preset @s true welcome"));

        run("/reload");
        String said = said();
        // Every online player is told, not only Dev, who ran /reload.
        assertTrue(said.contains("[Dev] Custom Screens presets reloaded"));
        assertTrue(said.contains("[Alex] Custom Screens presets reloaded"));
        assertEquals(1, run("/cs show-tip-preset @s true welcome"));
    }

    @Test
    void theScreenFadesInAndClosesAfterItsDuration() throws Exception {
        // With duration 2 the screen is still open after 40 ticks (1 + 12 + 27) and gone after the
        // 41st.
        Files.writeString(config("custom-screens-presets.json"), "{\"short\": {\"duration\": 2, \"text\": {\"position\": \"TOP_RIGHT\"}}}");
        run("/reload");
        run("/cs show-screen @s true false short");

        host.tick(1);
        String frame = frame();
        assertTrue(frame.contains("blit custom_screens:textures/gui/default_bg.png 0,0 to 64,64"));
        assertTrue(frame.contains("blit custom_screens:textures/gui/default_image.png 21,24 to 405,216"));
        // A tick in, the text is faint; TOP_RIGHT puts the box 20 px from the top and right edges.
        assertTrue(frame.contains(" #13FFFFFF"));
        assertTrue(frame.contains("fill 251,20 to 407,"));
        host.tick(12);
        // By tick 13 the text has faded in to full alpha.
        assertTrue(frame().contains(" #FFFFFFFF"));

        // This screen was opened with escape disallowed, so it stays open.
        host.escape();
        assertInstanceOf(ShowScreen.class, Minecraft.getInstance().screen);
        host.tick(27);
        assertInstanceOf(ShowScreen.class, Minecraft.getInstance().screen);
        host.tick(1);
        assertNull(Minecraft.getInstance().screen);
    }

    @Test
    void escapeClosesTheScreenWhenTheCommandAllowedIt() {
        run("/cs show-screen @s true true example_preset");
        host.tick(1);
        host.escape();
        assertNull(Minecraft.getInstance().screen);
    }

    @Test
    void theTipIsDrawnWhileItLastsAndGoneAfter() {
        run("/cs show-tip @s false Hi there center 1");
        host.tick(1);
        assertTrue(frame().contains("text \"Hi\""));
        // With duration 1 the tip is drawn after one tick and gone after twenty (1 + 19).
        host.tick(19);
        assertNull(TipManager.getActiveTip());
        // With no tip and no screen, the frame has no draw calls at all.
        assertEquals(List.of(), host.render());
    }

    @Test
    void csIsRefusedWithoutModeratorPermission() {
        // Index 1 is Alex, the player without operator rights.
        ServerPlayer alex = host.playerList.getPlayers().get(1);
        assertEquals(0, host.command(alex, "/cs stop-screen @a"));
        assertTrue(said().contains("[Alex] Unknown or incomplete command"));
        // Alex gets the generic unknown-command message and no suggestion for "/c", so /cs is
        // hidden from him rather than merely refused.
        assertEquals(List.of(), host.suggest(alex, "/c"));
    }

    @Test
    void aSelectorThatMatchesNoPlayerFailsBeforeSending() {
        // Steve is not online, so the selector fails and no packet is sent.
        assertEquals(0, run("/cs show-screen Steve true true example_preset"));
        String said = said();
        assertTrue(said.contains("[Dev] No player was found"));
        assertFalse(said.contains("was sent"));
    }
}
