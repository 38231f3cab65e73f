// Stand-in for Minecraft's Text (Component) under its intermediary name; the Mojang-named stand-in does the work.
package net.minecraft;

import net.minecraft.network.chat.Component;

public class class_2561 extends Component {
    private class_2561(String key, Object[] args) {
        super(key, args);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, args);
    }
}
