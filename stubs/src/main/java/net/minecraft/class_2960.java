// Stand-in for Minecraft's Identifier under its intermediary name; the Mojang-named stand-in does the work.
package net.minecraft;

import net.minecraft.resources.Identifier;

public class class_2960 extends Identifier {
    private class_2960(String namespace, String path) {
        super(namespace, path);
    }

    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    public static class_2960 method_60654(String location) {
        Identifier id = parse(location);
        return new class_2960(id.getNamespace(), id.getPath());
    }

    public static class_2960 method_12829(String location) {
        Identifier id = tryParse(location);
        return id == null ? null : new class_2960(id.getNamespace(), id.getPath());
    }

    public static class_2960 method_43902(String namespace, String path) {
        return tryBuild(namespace, path) == null ? null : new class_2960(namespace, path);
    }
}
