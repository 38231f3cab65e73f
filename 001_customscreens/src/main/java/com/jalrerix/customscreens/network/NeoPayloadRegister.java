package com.jalrerix.customscreens.network;

import com.jalrerix.customscreens.Constants;
import com.jalrerix.customscreens.payload.ScreenPayload;
import com.jalrerix.customscreens.screens.ShowScreen;

import net.minecraft.client.Minecraft;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class NeoPayloadRegister {

    public static void registerPackets(RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar(Constants.MOD_ID);

        // Registered as server-to-client only.
        registrar.playToClient(ScreenPayload.TYPE, ScreenPayload.CODEC,
                (payload, context) -> {
                    // Opening a screen is deferred to the client main thread, not run inside the
                    // packet handler.
                    context.enqueueWork(() -> Minecraft.getInstance().setScreen(new ShowScreen(payload)));
                });
    }
}
