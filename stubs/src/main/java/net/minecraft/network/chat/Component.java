// Stand-in for Minecraft's Component (Mojang's names): a translation key and its arguments. Its text comes from the
// assets/<namespace>/lang/en_us.json files on the classpath, %s filled; a key with no translation shows as itself.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import standin.Host;

import java.io.Reader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

public class Component {
    /**
     * Filled once from every namespace on the classpath, while Minecraft's server side holds only
     * the game's own English text.
     */
    private static Map<String, String> language;
    private final String key;
    private final Object[] args;

    protected Component(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public String getString() {
        String pattern = language().get(key);
        if (pattern == null) return key;
        Object[] shown = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray();
        try {
            // String.format also fills %d and other Java conversions, where Minecraft takes only
            // %s and %n$s.
            return String.format(pattern, shown);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }

    @Override
    public String toString() {
        return getString();
    }

    private static synchronized Map<String, String> language() {
        if (language != null) return language;
        language = new HashMap<>();
        try {
            for (URL assets : Collections.list(Component.class.getClassLoader().getResources("assets"))) {
                try (var namespaces = Files.list(Host.pathOf(assets))) {
                    for (Path lang : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::isRegularFile).toList()) {
                        try (Reader reader = Files.newBufferedReader(lang)) {
                            language.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read the language files", e);
        }
        return language;
    }
}
