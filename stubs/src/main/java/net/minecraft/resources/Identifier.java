// Stand-in for Minecraft's Identifier (Mojang's names): a namespace and a path, of lower-case letters, digits and _ . - (and / in the path).
package net.minecraft.resources;

import java.util.Objects;

public class Identifier {
    private final String namespace;
    private final String path;

    protected Identifier(String namespace, String path) {
        if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9_./-]*")) {
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in identifier: " + namespace + ":" + path);
        }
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

    /** As parse, but null where the text is no identifier. */
    public static Identifier tryParse(String location) {
        try {
            return parse(location);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** As fromNamespaceAndPath, but null where the parts are no identifier. */
    public static Identifier tryBuild(String namespace, String path) {
        try {
            return fromNamespaceAndPath(namespace, path);
        } catch (IllegalArgumentException e) {
            return null;
        }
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
