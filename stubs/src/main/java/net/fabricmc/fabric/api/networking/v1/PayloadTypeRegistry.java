// Stand-in for Fabric's PayloadTypeRegistry: registers the codec of a server-to-client payload type.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class PayloadTypeRegistry {
    private static final PayloadTypeRegistry PLAY_S2C = new PayloadTypeRegistry();

    public static PayloadTypeRegistry playS2C() {
        return PLAY_S2C;
    }

    /**
     * Returns nothing here; Fabric returns the registered type and codec pair.
     */
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
        ServerGamePacketListenerImpl.registerPayloadType(id.id(), class_9129::new, codec);
    }
}
