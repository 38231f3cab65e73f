package com.jalrerix.customscreens.client;

import com.jalrerix.customscreens.screens.TipRenderer;
import com.jalrerix.customscreens.util.TipManager;

import net.minecraft.resources.Identifier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;

/**
 * NeoForge client-side event subscriber that registers a custom HUD layer.
 * This layer renders the active {@link TipRenderer} above all vanilla GUI layers.
 *
 * <p>The layer is registered using the {@link RegisterGuiLayersEvent}
 * with {@code registerAboveAll} to ensure it renders on top of all other HUD elements.</p>
 *
 * @see TipManager
 * @see TipRenderer
 */
@EventBusSubscriber(modid = "custom_screens", value = Dist.CLIENT)
public class NeoHudElementRegistry {

    /**
     * Registers the custom GUI layer above all vanilla layers.
     * The layer renders the currently active tip (if any) and is invisible otherwise.
     *
     * @param event the event used to register custom GUI layers
     */
    @SubscribeEvent
    public static void onRegisterGuiLayers(RegisterGuiLayersEvent event) {
        // Registering above all layers draws the tip over the vanilla HUD, including the chat and
        // the hotbar. The layer stays registered for the whole session, so showing or hiding a tip
        // never needs re-registration.
        event.registerAboveAll(
            Identifier.fromNamespaceAndPath("custom_screens", "tip_screen"),
            (guiGraphics, partialTick) -> {
                // The active tip is read again on every frame, so a tip that TipManager sets or
                // clears shows or vanishes on the next frame.
                TipRenderer tip = TipManager.getActiveTip();
                if (tip != null) {
                    // The partial tick is the fraction of the current tick that has elapsed. It
                    // lets the renderer interpolate between ticks.
                    tip.render(guiGraphics, partialTick.getGameTimeDeltaPartialTick(true));
                }
            }
        );
    }
}
