/*
 * Registers a client receiver for ScreenPayload; each payload that arrives is queued through the
 * client's execute, which then builds a new ShowScreen from it and passes that to method_1507, so
 * a later payload replaces the screen opened by an earlier one.
 */
package com.jalrerix.customscreens.client;

import com.jalrerix.customscreens.client.screen.ShowScreen;
import com.jalrerix.customscreens.payload.ScreenPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public class CustomScreensClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Open the screen on the client thread when the payload arrives
		ClientPlayNetworking.registerGlobalReceiver(ScreenPayload.ID, (payload, context) -> {
			context.client().execute(() -> {
				context.client().method_1507(new ShowScreen(payload));
			});
		});
	}
}
