/*
 * Adds the show-screen command whenever commands are registered, supplying a sender that delivers
 * each payload over the target player's own connection.
 */
package com.jalrerix.customscreens.commands;

import com.jalrerix.customscreens.Constants;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber(modid = Constants.MOD_ID)
public class NeoShowScreenCommand {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        ShowScreenCommand.register(event.getDispatcher(), (player, payload) -> {
            player.connection.send(payload);
        });
    }
}
