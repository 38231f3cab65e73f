// Stand-in for Minecraft's ResourceManager under its intermediary name; the Mojang-named stand-in does the work.
package net.minecraft;

import net.minecraft.server.packs.resources.ResourceManager;

import java.net.URL;
import java.util.Optional;

public class class_3300 extends ResourceManager {
    public Optional<URL> method_14486(class_2960 id) {
        return getResource(id);
    }
}
