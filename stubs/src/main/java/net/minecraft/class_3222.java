// Stand-in for Minecraft's ServerPlayerEntity (ServerPlayer) under its intermediary name.
package net.minecraft;

import net.minecraft.server.level.ServerPlayer;

import java.io.PrintStream;

public class class_3222 extends ServerPlayer {
    public class_3222(String name, int permissionLevel, boolean hasClient, PrintStream chat) {
        super(name, permissionLevel, hasClient, chat);
    }
}
