// Stand-in for NeoForge's PayloadRegistrar: registers a server-to-client payload's codec and its client handler.
package net.neoforged.neoforge.network.registration;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/**
 * Has only playToClient; NeoForge's registrar also registers server-bound and two-way payloads.
 */
public class PayloadRegistrar {
    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(
            CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        IPayloadContext context = task -> Minecraft.getInstance().execute(task);
        ServerGamePacketListenerImpl.registerPayloadType(type.id(), FriendlyByteBuf::new, codec);
        ServerGamePacketListenerImpl.<T>registerClientReceiver(type.id(), payload -> handler.handle(payload, context));
        return this;
    }
}
