// Stand-in for NeoForge's RegisterGuiLayersEvent: collects the HUD layers the host draws each frame.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Has only registerAboveAll; NeoForge's also places layers below or above others.
 */
public class RegisterGuiLayersEvent extends Event {
    private final Map<Identifier, GuiLayer> layers = new LinkedHashMap<>();

    @FunctionalInterface
    public interface GuiLayer {
        void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker);
    }

    public void registerAboveAll(Identifier id, GuiLayer layer) {
        layers.put(id, layer);
    }

    public Map<Identifier, GuiLayer> getLayers() {
        return layers;
    }
}
