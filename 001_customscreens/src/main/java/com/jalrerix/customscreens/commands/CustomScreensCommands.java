package com.jalrerix.customscreens.commands;

import com.jalrerix.customscreens.config.ConfigManager;
import com.jalrerix.customscreens.config.ScreenPreset;
import com.jalrerix.customscreens.config.TipPreset;
import com.jalrerix.customscreens.payload.ScreenPayload;
import com.jalrerix.customscreens.payload.StopScreenPayload;
import com.jalrerix.customscreens.payload.TipScreenPayload;
import com.jalrerix.customscreens.util.TextAlignment;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Arrays;
import java.util.Collection;
import java.util.function.BiConsumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permissions;

/**
 * Registers all {@code /cs} server-side commands and sends the corresponding
 * custom payloads to connected players.
 *
 * <p>The loader-specific registration classes call
 * {@link #register(CommandDispatcher, CustomPacketSender)} during their respective
 * command-registration callbacks and supply a {@link CustomPacketSender} that
 * routes each payload type to the correct network mechanism.</p>
 *
 * <p>Command tree (all require {@code COMMANDS_MODERATOR}):
 * <pre>
 * /cs show-screen   &lt;targets&gt; &lt;showToOp&gt; &lt;shouldCloseOnEsc&gt; &lt;presetName&gt;
 * /cs show-tip      &lt;targets&gt; &lt;showToOp&gt; &lt;title&gt; &lt;description&gt; &lt;position&gt; &lt;duration&gt;
 * /cs show-tip-preset &lt;targets&gt; &lt;showToOp&gt; &lt;presetName&gt;
 * /cs stop-screen   &lt;targets&gt;
 * </pre>
 * </p>
 */
public class CustomScreensCommands {

    /**
     * Typed bundle of three send-helpers, one per custom payload type.
     * Each field is a {@link BiConsumer} that takes the target {@link ServerPlayer}
     * and the payload instance to deliver.
     */
    public record CustomPacketSender(
            BiConsumer<ServerPlayer, ScreenPayload> screenSender,
            BiConsumer<ServerPlayer, TipScreenPayload> tipSender,
            BiConsumer<ServerPlayer, StopScreenPayload> stopSender
    ) {
    }

    /**
     * Builds the full {@code /cs} command tree and registers it on the provided dispatcher.
     *
     * <p>For {@code show-screen} and {@code show-tip-preset} the preset is looked up by name
     * from {@link ConfigManager}. If no preset is found, an error message is sent to the
     * source and the command returns {@code 0}.</p>
     *
     * @param dispatcher  the Brigadier dispatcher to register the command tree against
     * @param sender      the loader-specific network send-helpers to use at execute time
     * @see CustomPacketSender
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CustomPacketSender sender) {
        // The requires check gates the whole /cs tree, so sources without moderator permission get
        // neither suggestions nor execution for any subcommand.
        dispatcher.register(Commands.literal("cs")
            // Only moderators and above may use these commands.
            .requires(commandSource -> commandSource.permissions().hasPermission(Permissions.COMMANDS_MODERATOR))

            // -----------------------------------------------------------------------
            // /cs show-screen <targets> <showToOp> <shouldCloseOnEsc> <presetName>
            // -----------------------------------------------------------------------
            .then(Commands.literal("show-screen")
                .then(Commands.argument("targets", EntityArgument.players())
                .then(Commands.argument("showToOp", BoolArgumentType.bool())
                .then(Commands.argument("shouldCloseOnEsc", BoolArgumentType.bool())
                .then(Commands.argument("presetName", StringArgumentType.string())
                    // Provide live suggestions from currently-loaded config keys.
                    .suggests((context, suggestionsBuilder) ->
                        SharedSuggestionProvider.suggest(ConfigManager.SCREENS.keySet(), suggestionsBuilder))

                    .executes(context -> {
                        // Extract arguments from the command context.
                        boolean showToOp = BoolArgumentType.getBool(context, "showToOp");
                        // getPlayers throws a command error when the selector matches no player.
                        // That aborts the command before any packet is sent.
                        Collection<ServerPlayer> targets = EntityArgument.getPlayers(context, "targets");
                        // A string() argument takes a single word or a quoted phrase, so preset
                        // names containing spaces must be typed in quotes.
                        String presetName = StringArgumentType.getString(context, "presetName");

                        // Resolve the named preset; abort with an error if not found.
                        ScreenPreset screenPreset = ConfigManager.SCREENS.get(presetName);
                        // The suggestions are only hints. Because presetName is a free string, an
                        // unknown name passes parsing and is rejected here instead.
                        if (screenPreset == null) {
                            context.getSource().sendFailure(
                                Component.translatable("arcana.customscreens.error_message", presetName)
                            );
                            // A result of 0 marks the command as failed for command blocks and
                            // /execute, and no payload has been sent.
                            return 0;
                        }

                        // Build the screen payload from the preset fields.
                        ScreenPayload sp = new ScreenPayload(
                            screenPreset.text.title,
                            screenPreset.text.text,
                            screenPreset.text.position,
                            BoolArgumentType.getBool(context, "shouldCloseOnEsc"),
                            screenPreset.duration,
                            screenPreset.images.image,
                            screenPreset.images.w,
                            screenPreset.images.h,
                            screenPreset.images.background
                        );

                        // Deliver the payload to every resolved target player.
                        for (ServerPlayer targetPlayer : targets) {
                            // The same payload object goes to every target, so each player
                            // receives identical content.
                            sender.screenSender.accept(targetPlayer, sp);
                        }

                        // Optionally echo a confirmation to the command source (operator feedback).
                        if (showToOp) {
                            // The message is built through a supplier, so it is only created if
                            // feedback is actually delivered. The true flag also broadcasts it to
                            // other operators.
                            context.getSource().sendSuccess(() ->
                                Component.translatable(
                                    "arcana.customscreens.success_message",
                                    presetName,
                                    targets.size()
                                ),
                                true // broadcast to ops
                            );
                        }
                        // This returns 1 no matter how many players were targeted, unlike
                        // stop-screen, which returns the count.
                        return 1;
                    })
                )))))

            // -----------------------------------------------------------------------
            // /cs show-tip <targets> <showToOp> <title> <description> <position> <duration>
            // -----------------------------------------------------------------------
            .then(Commands.literal("show-tip")
                .then(Commands.argument("targets", EntityArgument.players())
                .then(Commands.argument("showToOp", BoolArgumentType.bool())
                .then(Commands.argument("title", StringArgumentType.string())
                .then(Commands.argument("description", StringArgumentType.string())
                .then(Commands.argument("position", StringArgumentType.string())
                    // Suggest valid TextAlignment enum values as typed strings.
                    .suggests((context, suggestionsBuilder) ->
                        SharedSuggestionProvider.suggest(
                            Arrays.stream(TextAlignment.values()).map(Enum::name),
                            suggestionsBuilder
                        ))

                    .then(Commands.argument("duration", IntegerArgumentType.integer())
                        .executes(context -> {
                            // Extract all on-the-fly tip arguments.
                            boolean showToOp = BoolArgumentType.getBool(context, "showToOp");
                            Collection<ServerPlayer> targets = EntityArgument.getPlayers(context, "targets");
                            String title = StringArgumentType.getString(context, "title");
                            String description = StringArgumentType.getString(context, "description");
                            // Normalise position to uppercase to match the TextAlignment names.
                            String position = StringArgumentType.getString(context, "position").toUpperCase();
                            // No bounds are set on this argument, so zero and negative durations
                            // pass through to TipScreenPayload.seconds unchanged.
                            int duration = IntegerArgumentType.getInteger(context, "duration");

                            // Build the tip payload with inline parameters (no preset required).
                            TipScreenPayload tip = new TipScreenPayload(title, description, position, duration);

                            // Deliver to all resolved target players.
                            for (ServerPlayer targetPlayer : targets) {
                                // Every target receives the same tip payload.
                                sender.tipSender.accept(targetPlayer, tip);
                            }

                            // Operator echo with the target count.
                            if (showToOp) {
                                context.getSource().sendSuccess(() ->
                                    Component.translatable(
                                        "arcana.customscreens.tips.onthefly_success_message",
                                        targets.size()
                                    ),
                                    true
                                );
                            }
                            // This returns 1 regardless of the target count.
                            return 1;
                        })
                    )))))))


            // -----------------------------------------------------------------------
            // /cs show-tip-preset <targets> <showToOp> <presetName>
            // -----------------------------------------------------------------------
            .then(Commands.literal("show-tip-preset")
                .then(Commands.argument("targets", EntityArgument.players())
                .then(Commands.argument("showToOp", BoolArgumentType.bool())
                .then(Commands.argument("presetName", StringArgumentType.string())
                    // Provide live suggestions from currently-loaded tip config keys.
                    .suggests((context, suggestionsBuilder) ->
                            SharedSuggestionProvider.suggest(ConfigManager.TIPS.keySet(), suggestionsBuilder))

                    .executes(context -> {
                        boolean showToOp = BoolArgumentType.getBool(context, "showToOp");
                        Collection<ServerPlayer> targets = EntityArgument.getPlayers(context, "targets");
                        String presetName = StringArgumentType.getString(context, "presetName");

                        // Resolve the named preset; abort with an error if not found.
                        TipPreset tipPreset = ConfigManager.TIPS.get(presetName);
                        // As in show-screen, an unknown name passes parsing and is rejected only
                        // at this lookup.
                        if (tipPreset == null) {
                            context.getSource().sendFailure(
                                    Component.translatable("arcana.customscreens.error_message", presetName)
                            );
                            // No packet is sent, and the command counts as failed.
                            return 0;
                        }

                        // Preset values are sent as stored. Unlike show-tip, the position is not
                        // upper-cased here, so its case must already match a TextAlignment name.
                        TipScreenPayload tip = new TipScreenPayload(
                                tipPreset.text.title,
                                tipPreset.text.text,
                                tipPreset.text.position,
                                tipPreset.duration
                        );

                        for (ServerPlayer targetPlayer : targets) {
                            sender.tipSender.accept(targetPlayer, tip);
                        }

                        // Operator echo with the preset name and target count.
                        if (showToOp) {
                            // This message differs from show-tip's because it also carries the
                            // preset name.
                            context.getSource().sendSuccess(() ->
                                    Component.translatable(
                                            "arcana.customscreens.tips.success_message",
                                            presetName,
                                            targets.size()
                                    ),
                                    true
                            );
                        }
                        return 1;
                    })
                ))))


            // -----------------------------------------------------------------------
            // /cs stop-screen <targets>
            // -----------------------------------------------------------------------
            .then(Commands.literal("stop-screen")
                .then(Commands.argument("targets", EntityArgument.players())
                .executes(context -> {
                    // Resolve the target player(s) for the stop command.
                    Collection<ServerPlayer> targets = EntityArgument.getPlayers(context, "targets");

                    // The stop payload carries no data; presence alone is the signal.
                    StopScreenPayload stop = new StopScreenPayload();

                    // Deliver the stop signal to each target.
                    for (ServerPlayer targetPlayer : targets) {
                        sender.stopSender().accept(targetPlayer, stop);
                    }

                    // Always send the count of stopped screens to the command source.
                    context.getSource().sendSuccess(() ->
                        Component.translatable(
                            "arcana.customscreens.screen_stopped_success",
                            targets.size()
                        ),
                        true // broadcast to ops
                    );
                    // The result is the number of players targeted. For example, @a with 3 players
                    // online returns 3. It counts sends, not screens that were actually open.
                    return targets.size();
                })))
        );
    }
}
