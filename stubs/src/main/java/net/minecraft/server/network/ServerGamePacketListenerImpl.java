// Stand-in for a player's connection in Minecraft (Mojang's names). A payload is encoded with the codec registered for
// its type and decoded again for the player's client, whose receiver then runs; a type with no codec is an error.
package net.minecraft.server.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class ServerGamePacketListenerImpl {
    private record Channel(Supplier<? extends ByteBuf> buffer, StreamCodec<ByteBuf, Object> codec) {
    }

    private static final Map<Identifier, Channel> CHANNELS = new HashMap<>();
    private static final Map<Identifier, Consumer<Object>> RECEIVERS = new HashMap<>();
    private final ServerPlayer player;
    private final boolean hasClient;
    private final PrintStream out;

    public ServerGamePacketListenerImpl(ServerPlayer player, boolean hasClient, PrintStream out) {
        this.player = player;
        this.hasClient = hasClient;
        this.out = out;
    }

    /** Forgets every payload type: a new game starts. */
    public static void clearPayloadTypes() {
        CHANNELS.clear();
        RECEIVERS.clear();
    }

    @SuppressWarnings("unchecked")
    public static <B extends ByteBuf, T> void registerPayloadType(Identifier id, Supplier<B> buffer, StreamCodec<? super B, T> codec) {
        CHANNELS.put(id, new Channel(buffer, (StreamCodec<ByteBuf, Object>) codec));
    }

    @SuppressWarnings("unchecked")
    public static <T> void registerClientReceiver(Identifier id, Consumer<T> receiver) {
        RECEIVERS.put(id, (Consumer<Object>) receiver);
    }

    public void send(CustomPacketPayload payload) {
        Identifier id = payload.type().id();
        Channel channel = CHANNELS.get(id);
        if (channel == null) throw new IllegalStateException("Unknown custom packet type: " + id);
        ByteBuf buffer = channel.buffer().get();
        channel.codec().encode(buffer, payload);
        // A player without a client gets no decode or receiver call here.
        if (!hasClient) {
            out.println(player.getScoreboardName() + " was sent " + id + " (" + buffer.readableBytes() + " bytes)");
            return;
        }
        // The payload is decoded at once in this process, and its receiver runs on the calling
        // thread, where Minecraft sends the bytes over the network to the client.
        Object received = channel.codec().decode(buffer);
        if (buffer.isReadable()) throw new IllegalStateException("Payload " + id + " was larger than its codec read");
        Consumer<Object> receiver = RECEIVERS.get(id);
        if (receiver == null) out.println("The client has no receiver for " + id);
        else receiver.accept(received);
    }
}
