package com.jalrerix.customscreens.payload;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NonNull;

/**
 * Custom packet payload that triggers the client-side display of a tip.
 *
 * <p>Defines four fields:
 * <ol>
 *   <li>{@code title} - the title text of the tip</li>
 *   <li>{@code text} - the description text of the tip</li>
 *   <li>{@code position} - a {@link com.jalrerix.customscreens.util.TextAlignment TextAlignment} enum name</li>
 *   <li>{@code seconds} - the display duration of the tip</li>
 * </ol>
 * </p>
 *
 * @see com.jalrerix.customscreens.util.TipManager
 * @see com.jalrerix.customscreens.screens.TipRenderer
 */
public record TipScreenPayload(String title, String text, String position, int seconds) implements CustomPacketPayload {

    /**
     * The "tip_screen" path is also used for the HUD layer id in NeoHudElementRegistry. CODEC
     * fixes the wire order: title, text and position as UTF-8 strings, each limited to 32767
     * characters, then seconds as a VarInt. A VarInt takes 1 byte for 5 and 5 bytes for any
     * negative value. Decoding must follow this same order.
     */
    public static final Type<TipScreenPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("custom_screens", "tip_screen"));

    /** Stream codec for the four fields of TipScreenPayload. */
    public static final StreamCodec<ByteBuf, TipScreenPayload> CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, TipScreenPayload::title,
            ByteBufCodecs.STRING_UTF8, TipScreenPayload::text,
            ByteBufCodecs.STRING_UTF8, TipScreenPayload::position,
            ByteBufCodecs.VAR_INT, TipScreenPayload::seconds,
            TipScreenPayload::new
    );

    @Override
    public @NonNull Type<? extends CustomPacketPayload> type() {
        // The receiver uses this type to pick the registered handler and codec.
        return TYPE;
    }
}
