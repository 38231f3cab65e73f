// Stand-in for Minecraft's CustomPacketPayload (Mojang's names): a payload and the type that routes it.
package net.minecraft.network.protocol.common.custom;

import net.minecraft.resources.Identifier;

public interface CustomPacketPayload {
    Type<? extends CustomPacketPayload> type();

    class Type<T extends CustomPacketPayload> {
        private final Identifier id;

        public Type(Identifier id) {
            this.id = id;
        }

        public Identifier id() {
            return id;
        }
    }
}
