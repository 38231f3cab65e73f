/*
 * Registers the screen payload for sending to clients, loads presets, and adds a show-screen
 * command that takes targets, a preset name and a showToOp flag. Each run reloads the config,
 * looks the preset up by name and sends every target one ScreenPayload built from the preset's
 * text, duration and image fields. An unknown name sends back the error message and returns 0.
 * Otherwise it sends the success message with the preset name and target count and returns 1.
 */
package com.jalrerix.customscreens;

import com.jalrerix.customscreens.config.ConfigManager;
import com.jalrerix.customscreens.config.Preset;
import com.jalrerix.customscreens.payload.ScreenPayload;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Collection;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomScreens implements ModInitializer {
	public static final String MOD_ID = "custom_screens";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// Register the server-to-client screen payload
		PayloadTypeRegistry.playS2C().register(ScreenPayload.ID, ScreenPayload.CODEC);

		// Loaded once at startup; the command below loads again on every run.
		ConfigManager.load();

		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			dispatcher.register(class_2170.method_9247("show-screen")
					// Requires permission level 2
					.requires(source -> source.method_9259(2))
					.then(class_2170.method_9244("targets", class_2186.method_9308())
							.then(class_2170.method_9244("presetName", StringArgumentType.string())
									.then(class_2170.method_9244("showToOp", BoolArgumentType.bool())
											.executes(ctx -> {
												boolean showToOp = BoolArgumentType.getBool(ctx, "showToOp");

												// Reloading before the lookup means each run reads
												// the current config rather than the copy loaded at
												// startup.
												ConfigManager.load();

												Collection<class_3222> targets = class_2186.method_9312(ctx, "targets");
												String presetName = StringArgumentType.getString(ctx, "presetName");

												// A name with no preset gives null, which ends the
												// command with result 0 before any player is sent
												// anything.
												Preset preset = ConfigManager.PRESETS.get(presetName);
												if (preset == null) {
													ctx.getSource().method_9213(class_2561.method_43469("arcana.customscreens.error_message", presetName));
													return 0;
												}

												// Each target gets its own payload; the arguments
												// must stay in the order the ScreenPayload
												// constructor declares them.
												for (class_3222 player : targets) {
													ServerPlayNetworking.send(player, new ScreenPayload(
															preset.text.title,
															preset.text.text,
															preset.text.position,
															preset.duration,
															preset.images.image,
															preset.images.w,
															preset.images.h,
															preset.images.background
													));
												}

												// The count reports how many players were sent the
												// payload, for example 3 when the selector matched
												// three players.
												ctx.getSource().method_9226(() -> class_2561.method_43469("arcana.customscreens.success_message", presetName, targets.size()), showToOp);
												return 1;
											})
									)
							)
					)
			);
		});
	}
}
