// Stand-in for Minecraft's RegistryByteBuf under its intermediary name: strings as the Mojang-named STRING_UTF8 codec
// writes them, ints as four bytes.
package net.minecraft;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;

public class class_9129 extends FriendlyByteBuf {
    public class_9129 method_10814(String value) {
        ByteBufCodecs.STRING_UTF8.encode(this, value);
        return this;
    }

    public String method_19772() {
        return ByteBufCodecs.STRING_UTF8.decode(this);
    }

    public class_9129 method_53002(int value) {
        writeInt(value);
        return this;
    }
}
