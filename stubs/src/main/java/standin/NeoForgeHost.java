// Stand-in for NeoForge and the game around it: finds each mod on the classpath by its META-INF/neoforge.mods.toml,
// constructs its @Mod class with one event bus, registers its @EventBusSubscriber classes, posts the registration
// events, and adds the game's /reload. Usage: NeoForgeHost [--gameDir DIR] [--username NAME] [OTHER_PLAYER ...]
package standin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permissions;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class NeoForgeHost extends Host<CommandSourceStack> {
    private final IEventBus bus = BusBuilder.builder().build();
    private Collection<RegisterGuiLayersEvent.GuiLayer> layers = List.of();

    public NeoForgeHost(String[] args, PrintStream out) {
        super(args, out, new Minecraft());
    }

    public static void main(String[] args) throws Exception {
        new NeoForgeHost(args, System.out).start().run(System.in);
    }

    @Override
    public NeoForgeHost start() throws Exception {
        FMLPaths.loadAbsolutePaths(gameDir);
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<String> modIds = new ArrayList<>();
        List<Class<?>> classes = new ArrayList<>();
        for (URL toml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
            while (modId.find()) modIds.add(modId.group(1));
            Path root = pathOf(toml).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class") && !f.endsWith("module-info.class")).toList()) {
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
                }
            }
        }
        ModList.of(modIds);
        for (Class<?> mod : classes) {
            // Only a public constructor taking just the bus is tried; NeoForge also accepts
            // constructors taking the mod container or dist, or none.
            if (mod.isAnnotationPresent(Mod.class)) mod.getConstructor(IEventBus.class).newInstance(bus);
        }
        for (Class<?> subscriber : classes) {
            // All subscriber classes go on this one bus whatever their dist; NeoForge skips those
            // not for the running side and sends game events to its own bus.
            if (subscriber.isAnnotationPresent(EventBusSubscriber.class)) bus.register(subscriber);
        }
        bus.post(new RegisterPayloadHandlersEvent());
        layers = bus.post(new RegisterGuiLayersEvent()).getLayers().values();
        bus.post(new RegisterCommandsEvent(dispatcher));
        dispatcher.register(Commands.literal("reload")
                .requires(source -> source.permissions().hasPermission(Permissions.COMMANDS_GAMEMASTER))
                .executes(context -> {
                    bus.post(new OnDatapackSyncEvent(playerList, null));
                    return 1;
                }));
        return this;
    }

    @Override
    protected ServerPlayer newPlayer(String name, int permissionLevel, boolean hasClient) {
        return new ServerPlayer(name, permissionLevel, hasClient, out);
    }

    @Override
    protected CommandSourceStack source(ServerPlayer sender) {
        return new CommandSourceStack(playerList, sender);
    }

    @Override
    protected void clientTickEvent() {
        // Only Pre is posted here; the game also posts a Post event each tick.
        bus.post(new ClientTickEvent.Pre());
    }

    @Override
    protected void renderHud(GuiGraphicsExtractor graphics) {
        for (RegisterGuiLayersEvent.GuiLayer layer : layers) layer.render(graphics, runsNormally -> 0f);
    }
}
