// Stand-in for NeoForge's ModList: the ids of the mods the host found.
package net.neoforged.fml;

import java.util.Collection;
import java.util.List;

public class ModList {
    private static ModList instance = new ModList(List.of());
    private final List<String> modIds;

    private ModList(Collection<String> modIds) {
        this.modIds = List.copyOf(modIds);
    }

    public static ModList of(Collection<String> modIds) {
        instance = new ModList(modIds);
        return instance;
    }

    public static ModList get() {
        return instance;
    }

    public boolean isLoaded(String modId) {
        return modIds.contains(modId);
    }
}
