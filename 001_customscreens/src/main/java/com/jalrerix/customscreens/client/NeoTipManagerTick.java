package com.jalrerix.customscreens.client;

import com.jalrerix.customscreens.util.TipManager;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

/**
 * NeoForge client-side event subscriber that drives the {@link TipManager} client tick.
 * Listens to {@link ClientTickEvent.Pre} so the tip manager is advanced at the start
 * of every client tick.
 *
 * @see TipManager#clientTick()
 * @see NeoHudElementRegistry
 */
@EventBusSubscriber(modid = "custom_screens")
public class NeoTipManagerTick {

    /**
     * Invoked at the start of every client tick. Advances the {@link TipManager}.
     *
     * @param event the client tick event (pre phase)
     */
    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Pre event) {
        // This runs once per client tick, 20 times a second at normal speed, in the Pre phase
        // before that tick's game logic.
        TipManager.clientTick();
    }
}
