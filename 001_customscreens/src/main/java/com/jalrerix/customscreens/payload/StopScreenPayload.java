package com.jalrerix.customscreens.payload;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NonNull;

/**
 * Custom packet payload that signals the client to stop the active screen.
 *
 * <p>No fields - presence alone in the packet is the signal: no data is encoded
 * beyond an empty body.</p>
 *
 * @see StreamCodec#unit
 */
public record StopScreenPayload() implements CustomPacketPayload {

    /**
     * The unit codec writes zero bytes, and every decode returns one shared instance. That works
     * because the record has no fields, so all instances are equal. The same TYPE must be
     * registered on both sides for the packet to be routed.
     */
    public static final Type<StopScreenPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("custom_screens", "stop_screen"));

    /** Unit codec - always decodes to the same {@code new StopScreenPayload()} instance; no field data is stored. */
    public static final StreamCodec<FriendlyByteBuf, StopScreenPayload> STREAM_CODEC = StreamCodec.unit(new StopScreenPayload());

    /** Returns the packet type identifier for this payload. */
    @Override
    public @NonNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
