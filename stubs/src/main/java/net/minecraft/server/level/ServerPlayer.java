// Stand-in for Minecraft's ServerPlayer (Mojang's names): a name, an operator level, a connection, and a chat that the
// host prints.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

import java.io.PrintStream;

public class ServerPlayer {
    public final ServerGamePacketListenerImpl connection;
    private final String name;
    private final int permissionLevel;
    private final PrintStream chat;

    /** A player with a client gets what is sent to it; one without has what is sent to it printed. */
    public ServerPlayer(String name, int permissionLevel, boolean hasClient, PrintStream chat) {
        this.name = name;
        this.permissionLevel = permissionLevel;
        this.chat = chat;
        this.connection = new ServerGamePacketListenerImpl(this, hasClient, chat);
    }

    public String getScoreboardName() {
        return name;
    }

    public int permissionLevel() {
        return permissionLevel;
    }

    public void sendSystemMessage(Component message) {
        chat.println("[" + name + "] " + message.getString());
    }
}
