// Stand-in for Minecraft's PacketCodec (StreamCodec) under its intermediary name.
package net.minecraft;

import net.minecraft.network.codec.StreamCodec;

import java.util.function.BiConsumer;
import java.util.function.Function;

public interface class_9139<B, V> extends StreamCodec<B, V> {
    /** A codec from an encoder that takes the value first, and a decoder. */
    static <B, V> class_9139<B, V> method_56438(BiConsumer<V, B> encoder, Function<B, V> decoder) {
        return new class_9139<>() {
            @Override
            public V decode(B buffer) {
                return decoder.apply(buffer);
            }

            @Override
            public void encode(B buffer, V value) {
                encoder.accept(value, buffer);
            }
        };
    }
}
