// Stand-in for Minecraft's ServerCommandSource (CommandSourceStack) under its intermediary name.
package net.minecraft;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.server.players.PlayerList;

import java.util.function.Supplier;

public class class_2168 extends CommandSourceStack {
    public class_2168(PlayerList playerList, class_3222 player) {
        super(playerList, player);
    }

    public boolean method_9259(int level) {
        return permissions().hasPermission(new Permissions.Permission(level));
    }

    public void method_9213(class_2561 message) {
        sendFailure(message);
    }

    public void method_9226(Supplier<class_2561> message, boolean broadcastToOps) {
        sendSuccess(message::get, broadcastToOps);
    }
}
