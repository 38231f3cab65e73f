/*
 * Hooks the shared /cs command tree into NeoForge's command registration event and gives it
 * senders that push each payload to one player through PacketDistributor.
 */
package com.jalrerix.customscreens.commands;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * NeoForge game-bus subscriber that forwards the command-registration event
 * to {@link CustomScreensCommands#register}.
 * Payloads are dispatched via NeoForge's {@link PacketDistributor}.
 */
@EventBusSubscriber(modid = "custom_screens")
public class NeoRegisterCommands {

    /**
     * Builds the /cs tree on whatever dispatcher the event supplies.
     */
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // The three lambdas are the same code, but each record slot takes a different payload
        // type, so each needs its own lambda.
        CustomScreensCommands.register(
                event.getDispatcher(),
                new CustomScreensCommands.CustomPacketSender(
                        (player, payload) -> PacketDistributor.sendToPlayer(player, payload),
                        (player, payload) -> PacketDistributor.sendToPlayer(player, payload),
                        (player, payload) -> PacketDistributor.sendToPlayer(player, payload)
                )
        );
    }
}
