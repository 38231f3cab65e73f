// Stand-in for Fabric's ClientPlayNetworking: the client's receiver for a payload type.
package net.fabricmc.fabric.api.client.networking.v1;

import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class ClientPlayNetworking {
    @FunctionalInterface
    public interface Context {
        class_310 client();
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        ServerGamePacketListenerImpl.<T>registerClientReceiver(type.id(), payload -> handler.receive(payload, class_310::method_1551));
        // Always true; Fabric returns false when the type already has a receiver.
        return true;
    }
}
