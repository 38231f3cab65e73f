/*
 * Carries eight values as a record with a fixed ID and a codec that writes and reads them field by
 * field.
 */
package com.jalrerix.customscreens.payload;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ScreenPayload(
        String title, String text, String position, int seconds,
        String image, int w, int h, String background
) implements class_8710 {

    public static final class_8710.class_9154<ScreenPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("custom_screens", "open_screen"));

    /**
     * The writer emits title, text, position, seconds, image, w, h, background in this order; the
     * reader lambda below must consume them in the same order and types, or later fields are
     * misread.
     */
    public static final class_9139<class_9129, ScreenPayload> CODEC = class_9139.method_56438(
            (ScreenPayload value, class_9129 buf) -> {
                buf.method_10814(value.title());
                buf.method_10814(value.text());
                buf.method_10814(value.position());
                buf.method_53002(value.seconds());
                buf.method_10814(value.image());
                buf.method_53002(value.w());
                buf.method_53002(value.h());
                buf.method_10814(value.background());
            },
            (class_9129 buf) -> new ScreenPayload(
                    buf.method_19772(), buf.method_19772(), buf.method_19772(), buf.readInt(),
                    buf.method_19772(), buf.readInt(), buf.readInt(), buf.method_19772()
            )
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
