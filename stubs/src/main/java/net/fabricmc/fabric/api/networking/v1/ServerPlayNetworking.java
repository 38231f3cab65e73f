// Stand-in for Fabric's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_3222;
import net.minecraft.class_8710;

public class ServerPlayNetworking {
    public static void send(class_3222 player, class_8710 payload) {
        player.connection.send(payload);
    }
}
