/*
 * Registers three server-to-client payloads under the mod namespace and binds each to a client
 * action: opening the overlay screen, showing a tip, or closing the overlay. Every handler defers
 * its work with enqueueWork so that it runs on the client main thread instead of the network
 * thread.
 */
package com.jalrerix.customscreens.network;

import com.jalrerix.customscreens.Constants;
import com.jalrerix.customscreens.payload.ScreenPayload;
import com.jalrerix.customscreens.payload.StopScreenPayload;
import com.jalrerix.customscreens.payload.TipScreenPayload;
import com.jalrerix.customscreens.screens.ShowScreen;
import com.jalrerix.customscreens.screens.TipRenderer;
import com.jalrerix.customscreens.util.TipManager;

import net.minecraft.client.Minecraft;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class NeoPayloadRegister {

    public static void registerPackets(RegisterPayloadHandlersEvent event) {
        // The registrar places these payloads under the mod id and must be used while this
        // registration event is running.
        final PayloadRegistrar registrar = event.registrar(Constants.MOD_ID);

        registrar.playToClient(ScreenPayload.TYPE, ScreenPayload.CODEC,
                (payload, context) -> {
                    // setScreen replaces whatever screen is open with a new overlay built from the
                    // payload.
                    context.enqueueWork(() -> Minecraft.getInstance().setScreen(new ShowScreen(payload)));
                });
        registrar.playToClient(TipScreenPayload.TYPE, TipScreenPayload.CODEC,
                (payload, context) -> {
                    // The new tip replaces any tip still showing.
                    context.enqueueWork(() -> TipManager.setTip(new TipRenderer(payload)));
                });
        registrar.playToClient(StopScreenPayload.TYPE, StopScreenPayload.STREAM_CODEC,
                (payload, context) -> {
                    // Only this mod's screen is closed; any other open screen stays.
                    context.enqueueWork(() -> {
                        // onClose is the overlay's own close path, the same one its countdown
                        // uses.
                        if (Minecraft.getInstance().screen instanceof ShowScreen screen) screen.onClose();
                    });
                });
    }
}
