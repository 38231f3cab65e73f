/*
 * Carries one screen request from server to client, holding text keys, a position name, an escape
 * flag, a duration in seconds, image and background paths and image size. The codec writes the
 * nine fields in the declared order and reads them back in that order into the constructor. Adding
 * or reordering a field therefore means changing both lists together.
 */
package com.jalrerix.customscreens.payload;

import com.jalrerix.customscreens.Constants;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NonNull;

public record ScreenPayload(String title, String text, String position, boolean shouldCloseOnEsc, int seconds, String image, int w, int h, String background) implements CustomPacketPayload {

    /**
     * The open_screen id under the mod namespace identifies this packet, and handlers are matched
     * to it by this type.
     */
    public static final Type<ScreenPayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath(Constants.MOD_ID,"open_screen"));
    /**
     * VAR_INT keeps small values short; for example, a duration of 5 seconds fits in a single
     * byte.
     */
    public static final StreamCodec<ByteBuf, ScreenPayload> CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, ScreenPayload::title,
            ByteBufCodecs.STRING_UTF8,ScreenPayload::text,
            ByteBufCodecs.STRING_UTF8,ScreenPayload::position,
            ByteBufCodecs.BOOL, ScreenPayload::shouldCloseOnEsc,
            ByteBufCodecs.VAR_INT, ScreenPayload::seconds,
            ByteBufCodecs.STRING_UTF8,ScreenPayload::image,
            ByteBufCodecs.VAR_INT, ScreenPayload::w,
            ByteBufCodecs.VAR_INT, ScreenPayload::h,
            ByteBufCodecs.STRING_UTF8,ScreenPayload::background,
            ScreenPayload::new
    );

    @Override
    public @NonNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
