// Stand-in for Minecraft's StreamCodec (Mojang's names): writes a value to a buffer and reads it back, field by field
// in the order given.
package net.minecraft.network.codec;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * Has only of, unit and composites of four or nine fields, where Minecraft's interface also has
 * map, apply and composites of other sizes.
 */
public interface StreamCodec<B, V> {
    V decode(B buffer);

    void encode(B buffer, V value);

    static <B, V> StreamCodec<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
        return new StreamCodec<>() {
            @Override
            public V decode(B buffer) {
                return decoder.apply(buffer);
            }

            @Override
            public void encode(B buffer, V value) {
                encoder.accept(buffer, value);
            }
        };
    }

    /** Writes nothing; every decode gives the one instance. */
    static <B, V> StreamCodec<B, V> unit(V instance) {
        // A value other than the instance also encodes to nothing here, where Minecraft's unit
        // throws an IllegalStateException.
        return of((buffer, value) -> { }, buffer -> instance);
    }

    /**
     * Nested here; Minecraft's composite takes the Function4 and Function9 of Mojang's
     * DataFixerUpper instead.
     */
    interface Function4<T1, T2, T3, T4, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4);
    }

    interface Function9<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7, T8 t8, T9 t9);
    }

    @SuppressWarnings("unchecked")
    static <B, C, T1, T2, T3, T4> StreamCodec<B, C> composite(
            StreamCodec<? super B, T1> codec1, Function<C, T1> getter1,
            StreamCodec<? super B, T2> codec2, Function<C, T2> getter2,
            StreamCodec<? super B, T3> codec3, Function<C, T3> getter3,
            StreamCodec<? super B, T4> codec4, Function<C, T4> getter4,
            Function4<T1, T2, T3, T4, C> factory) {
        return fields(List.of(codec1, codec2, codec3, codec4), List.of(getter1, getter2, getter3, getter4),
                v -> factory.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3]));
    }

    @SuppressWarnings("unchecked")
    static <B, C, T1, T2, T3, T4, T5, T6, T7, T8, T9> StreamCodec<B, C> composite(
            StreamCodec<? super B, T1> codec1, Function<C, T1> getter1,
            StreamCodec<? super B, T2> codec2, Function<C, T2> getter2,
            StreamCodec<? super B, T3> codec3, Function<C, T3> getter3,
            StreamCodec<? super B, T4> codec4, Function<C, T4> getter4,
            StreamCodec<? super B, T5> codec5, Function<C, T5> getter5,
            StreamCodec<? super B, T6> codec6, Function<C, T6> getter6,
            StreamCodec<? super B, T7> codec7, Function<C, T7> getter7,
            StreamCodec<? super B, T8> codec8, Function<C, T8> getter8,
            StreamCodec<? super B, T9> codec9, Function<C, T9> getter9,
            Function9<T1, T2, T3, T4, T5, T6, T7, T8, T9, C> factory) {
        return fields(List.of(codec1, codec2, codec3, codec4, codec5, codec6, codec7, codec8, codec9),
                List.of(getter1, getter2, getter3, getter4, getter5, getter6, getter7, getter8, getter9),
                v -> factory.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6], (T8) v[7], (T9) v[8]));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <B, C> StreamCodec<B, C> fields(List<StreamCodec> codecs, List<Function> getters, Function<Object[], C> factory) {
        return of((buffer, value) -> {
            for (int i = 0; i < codecs.size(); i++) codecs.get(i).encode(buffer, getters.get(i).apply(value));
        }, buffer -> {
            Object[] values = new Object[codecs.size()];
            for (int i = 0; i < values.length; i++) values[i] = codecs.get(i).decode(buffer);
            return factory.apply(values);
        });
    }
}
