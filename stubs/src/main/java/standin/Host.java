// Stand-in host console, shared by the NeoForge and the Fabric stand-in hosts: one process plays an integrated server
// with one local client. The local player (default name Dev, operator) has the client; further names given as
// arguments are online without one. Options: --gameDir DIR (default: the working directory), --username NAME.
// Console lines: /command, tick N, render, escape, suggest /partial command, quit.
package standin;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.server.players.PlayerList;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public abstract class Host<S extends CommandSourceStack> {
    public final PlayerList playerList = new PlayerList();
    public final ServerPlayer player;
    protected final Path gameDir;
    protected final PrintStream out;
    protected final Minecraft client;
    protected final CommandDispatcher<S> dispatcher = new CommandDispatcher<>();

    protected Host(String[] args, PrintStream out, Minecraft client) {
        this.out = out;
        this.client = client;
        Path dir = Path.of("");
        String name = "Dev";
        List<String> others = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--gameDir" -> dir = Path.of(args[++i]);
                case "--username" -> name = args[++i];
                default -> others.add(args[i]);
            }
        }
        gameDir = dir;
        ServerGamePacketListenerImpl.clearPayloadTypes();
        player = newPlayer(name, 4, true);
        playerList.getPlayers().add(player);
        for (String other : others) playerList.getPlayers().add(newPlayer(other, 0, false));
    }

    /** Loads the mods the way the loader does. */
    public abstract Host<S> start() throws Exception;

    protected abstract ServerPlayer newPlayer(String name, int permissionLevel, boolean hasClient);

    protected abstract S source(ServerPlayer sender);

    protected void clientTickEvent() {
    }

    protected void renderHud(GuiGraphicsExtractor graphics) {
    }

    public void run(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        out.println("Ready: /command, tick N, render, escape, suggest /partial command, quit");
        for (String line; (line = reader.readLine()) != null; ) {
            try {
                if (!handle(line)) return;
            } catch (NumberFormatException e) {
                out.println("Not a number: " + e.getMessage());
            }
        }
    }

    /** Runs one console line; false when it says to stop. A line to suggest for keeps its trailing spaces. */
    public boolean handle(String line) {
        String[] words = line.stripLeading().split(" ", 2);
        String rest = words.length > 1 ? words[1].stripLeading() : "";
        switch (words[0].strip()) {
            case "quit" -> {
                return false;
            }
            case "tick" -> tick(rest.isBlank() ? 1 : Integer.parseInt(rest.strip()));
            case "render" -> {
                List<String> draws = render();
                if (draws.isEmpty()) out.println("Nothing is drawn.");
                draws.forEach(out::println);
            }
            case "escape" -> escape();
            case "suggest" -> out.println("Suggestions: " + String.join(" ", suggest(player, rest)));
            case "" -> { }
            default -> {
                if (line.strip().startsWith("/")) command(player, line.strip());
                else out.println("Unknown console line: " + line);
            }
        }
        return true;
    }

    /** Runs a command line, starting with '/', as the player; failures go to the player's chat. */
    public int command(ServerPlayer sender, String line) {
        try {
            return dispatcher.execute(line.substring(1), source(sender));
        } catch (CommandSyntaxException e) {
            out.println("[" + sender.getScoreboardName() + "] " + e.getMessage());
        } catch (RuntimeException e) {
            out.println("[" + sender.getScoreboardName() + "] An unexpected error occurred trying to execute that command: " + e);
        }
        return 0;
    }

    /** Each client tick runs the queued work, then the tick event, then the open screen's tick. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            client.runAllTasks();
            clientTickEvent();
            if (client.screen != null) client.screen.tick();
        }
        printScreen();
    }

    /** One frame's draw calls: the open screen, then the HUD. */
    public List<String> render() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(Minecraft.GUI_WIDTH, Minecraft.GUI_HEIGHT);
        if (client.screen != null) client.screen.extractRenderState(graphics, 0, 0, 0f);
        renderHud(graphics);
        return graphics.draws();
    }

    public void escape() {
        if (client.screen != null && client.screen.shouldCloseOnEsc()) client.screen.onClose();
        printScreen();
    }

    public List<String> suggest(ServerPlayer sender, String partial) {
        String line = partial.startsWith("/") ? partial.substring(1) : partial;
        return dispatcher.getCompletionSuggestions(dispatcher.parse(line, source(sender))).join().getList();
    }

    private void printScreen() {
        out.println(client.screen == null ? "No screen is open."
                : "Open screen: " + client.screen.getClass().getSimpleName() + " \"" + client.screen.getTitle().getString() + "\"");
    }

    /** Where a classpath resource lies, in a folder or inside a jar. */
    public static Path pathOf(URL resource) throws Exception {
        String url = resource.toString();
        if (!url.startsWith("jar:")) return Path.of(resource.toURI());
        int separator = url.indexOf("!/");
        return FileSystems.newFileSystem(Path.of(URI.create(url.substring(4, separator)))).getPath(url.substring(separator + 1));
    }
}
