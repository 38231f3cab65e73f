/*
 * Defines the admin-only show-screen command, which takes target players, a preset name and
 * whether other operators see the feedback. On each run it rereads the preset files, looks up the
 * named preset, packs it into one payload and hands that same payload to the supplied sender for
 * every target. Transport is left to the caller, so this class does not depend on how packets
 * travel.
 */
package com.jalrerix.customscreens.commands;

import com.jalrerix.customscreens.config.ConfigManager;
import com.jalrerix.customscreens.config.ScreenPreset;
import com.jalrerix.customscreens.payload.ScreenPayload;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Collection;
import java.util.function.BiConsumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permissions;

public class ShowScreenCommand {

    /**
     * The packetSender decides how the payload reaches the player; the platform command class
     * passes one that sends on the player's connection.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, BiConsumer<ServerPlayer, ScreenPayload> packetSender) {
        dispatcher.register(Commands.literal("show-screen")
                .requires(source -> source.permissions().hasPermission(Permissions.COMMANDS_ADMIN))
                .then(Commands.argument("targets", EntityArgument.players())
                .then(Commands.argument("presetName", StringArgumentType.string())
                .then(Commands.argument("showToOp", BoolArgumentType.bool())
                .executes(context -> {

                    boolean showToOp = BoolArgumentType.getBool(context, "showToOp");
                    // Reloading here lets edits to the JSON files take effect on the next run; a
                    // file that fails to parse keeps the previous presets.
                    ConfigManager.load();

                    Collection<ServerPlayer> targets = EntityArgument.getPlayers(context, "targets");
                    String presetName = StringArgumentType.getString(context, "presetName");
                    // The lookup is an exact, case-sensitive key match, and an unknown name yields
                    // null.
                    ScreenPreset preset = ConfigManager.SCREENS.get(presetName);

                    if (preset == null) {
                        context.getSource().sendFailure(Component.translatable("arcana.customscreens.error_message", presetName));
                        // Returning 0 marks the command as failed, and no payload is sent to
                        // anyone.
                        return 0;
                    }

                    // The escape flag is fixed to false here, so a screen opened by this command
                    // closes only when its countdown ends.
                    ScreenPayload payload = new ScreenPayload(
                            preset.text.title, preset.text.text, preset.text.position, false,
                            preset.duration, preset.images.image, preset.images.w, preset.images.h, preset.images.background
                    );

                    for (ServerPlayer player : targets) {
                        packetSender.accept(player, payload);
                    }

                    // Reports the preset name and the number of targets; the boolean decides
                    // whether the message is also broadcast to other operators.
                    context.getSource().sendSuccess(() -> Component.translatable("arcana.customscreens.success_message", presetName, targets.size()), showToOp);
                    // Returns 1 however many players were targeted, including an empty selection.
                    return 1;
                })))));
    }
}
