// Stand-in for the Fabric loader and the game around it: finds fabric.mod.json on the classpath, runs its "main" then
// its "client" entrypoints, and calls the CommandRegistrationCallback listeners with its dispatcher.
// Usage: FabricHost [--gameDir DIR] [--username NAME] [OTHER_PLAYER ...]
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2168;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.level.ServerPlayer;

import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FabricHost extends Host<class_2168> {
    public FabricHost(String[] args, PrintStream out) {
        super(args, out, new class_310());
    }

    public static void main(String[] args) throws Exception {
        new FabricHost(args, System.out).start().run(System.in);
    }

    @Override
    public FabricHost start() throws Exception {
        FabricLoader.getInstance().setGameDir(gameDir);
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<JsonObject> entrypoints = new ArrayList<>();
        for (URL mod : Collections.list(loader.getResources("fabric.mod.json"))) {
            try (InputStreamReader reader = new InputStreamReader(mod.openStream(), StandardCharsets.UTF_8)) {
                entrypoints.add(JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints"));
            }
        }
        for (JsonObject mod : entrypoints) {
            for (JsonElement main : mod.getAsJsonArray("main")) {
                ((ModInitializer) newInstance(loader, main)).onInitialize();
            }
        }
        for (JsonObject mod : entrypoints) {
            for (JsonElement client : mod.getAsJsonArray("client")) {
                ((ClientModInitializer) newInstance(loader, client)).onInitializeClient();
            }
        }
        // Passes null for the registry access and environment, which Fabric fills in when the
        // server builds its dispatcher.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        return this;
    }

    private static Object newInstance(ClassLoader loader, JsonElement className) throws Exception {
        // Takes only a plain class name; Fabric also accepts objects with an adapter and a value,
        // and Class::member references.
        return Class.forName(className.getAsString(), true, loader).getConstructor().newInstance();
    }

    @Override
    protected ServerPlayer newPlayer(String name, int permissionLevel, boolean hasClient) {
        return new class_3222(name, permissionLevel, hasClient, out);
    }

    @Override
    protected class_2168 source(ServerPlayer sender) {
        return new class_2168(playerList, (class_3222) sender);
    }
}
