// Stand-in for Minecraft's ResourceManager (Mojang's names): a resource is there when assets/<namespace>/<path>
// is on the classpath.
package net.minecraft.server.packs.resources;

import net.minecraft.resources.Identifier;

import java.net.URL;
import java.util.Optional;

public class ResourceManager {
    public Optional<URL> getResource(Identifier id) {
        return Optional.ofNullable(ResourceManager.class.getClassLoader().getResource("assets/" + id.getNamespace() + "/" + id.getPath()));
    }
}
