// Stand-in for Minecraft's Identifier (Mojang's names): a namespace and a path.
package net.minecraft.resources;

import java.util.Objects;

public class Identifier {
    private final String namespace;
    private final String path;

    protected Identifier(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }

    /** "namespace:path", or a bare path in the minecraft namespace. */
    public static Identifier parse(String location) {
        int colon = location.indexOf(':');
        return colon < 0 ? new Identifier("minecraft", location)
                : new Identifier(location.substring(0, colon), location.substring(colon + 1));
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Identifier id && id.namespace.equals(namespace) && id.path.equals(path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
