// Stand-in for Minecraft's PlayerList (Mojang's names): the players online.
package net.minecraft.server.players;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import java.util.ArrayList;
import java.util.List;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> getPlayers() {
        return players;
    }

    public void broadcastSystemMessage(Component message, boolean overlay) {
        // Ignores overlay, which Minecraft shows above the hotbar instead.
        for (ServerPlayer player : players) player.sendSystemMessage(message);
    }
}
