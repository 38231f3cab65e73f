// Stand-in for Minecraft's client (MinecraftClient) under its intermediary name; the Mojang-named stand-in does the work.
package net.minecraft;

import net.minecraft.client.Minecraft;

public class class_310 extends Minecraft {
    private final class_1041 window = new class_1041();
    private final class_3300 resourceManager = new class_3300();

    public class_310() {
        super(new class_327());
    }

    public static class_310 method_1551() {
        return (class_310) getInstance();
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_3300 method_1478() {
        return resourceManager;
    }

    public void method_1507(class_437 screen) {
        setScreen(screen);
    }
}
