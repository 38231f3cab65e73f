// Stand-in for Minecraft's CommandSourceStack (Mojang's names): who runs a command, at what operator level, and where
// its feedback goes.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.server.players.PlayerList;

import java.util.function.Supplier;

public class CommandSourceStack {
    private final PlayerList playerList;
    private final ServerPlayer player;

    public CommandSourceStack(PlayerList playerList, ServerPlayer player) {
        this.playerList = playerList;
        this.player = player;
    }

    public Permissions.PermissionSet permissions() {
        return permission -> player.permissionLevel() >= permission.level();
    }

    public ServerPlayer getPlayer() {
        return player;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    /** Tells the player who ran the command; the stand-in's other players are no operators, so none is told besides. */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        player.sendSystemMessage(message.get());
    }

    public void sendFailure(Component message) {
        player.sendSystemMessage(message);
    }
}
