// Stand-in for Minecraft's EntityArgument.players() (Mojang's names): @a, @p, @s or a player's name, resolved against
// the players online when the command runs.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.server.level.ServerPlayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class EntityArgument implements ArgumentType<String> {
    private static final List<String> SELECTORS = List.of("@a", "@p", "@s");

    protected EntityArgument() {
    }

    public static EntityArgument players() {
        return new EntityArgument();
    }

    public static Collection<ServerPlayer> getPlayers(CommandContext<? extends CommandSourceStack> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        CommandSourceStack source = context.getSource();
        List<ServerPlayer> online = source.getPlayerList().getPlayers();
        List<ServerPlayer> found = switch (selector) {
            case "@a" -> online;
            // The one who runs the command is the player nearest to it.
            case "@p", "@s" -> List.of(source.getPlayer());
            // A UUID here is matched only as a name, unlike Minecraft, which also finds a player
            // by UUID.
            default -> online.stream().filter(player -> player.getScoreboardName().equalsIgnoreCase(selector)).toList();
        };
        if (found.isEmpty()) throw new CommandSyntaxException("No player was found");
        return found;
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        if (reader.canRead() && reader.peek() == '@') {
            reader.skip();
            String selector = "@" + reader.readUnquotedString();
            if (!SELECTORS.contains(selector)) throw new CommandSyntaxException("Unknown selector type '" + selector + "'");
            return selector;
        }
        String name = reader.readUnquotedString();
        if (name.isEmpty()) throw new CommandSyntaxException("Invalid name or UUID");
        return name;
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        List<String> values = new ArrayList<>(SELECTORS);
        if (context.getSource() instanceof CommandSourceStack source) {
            source.getPlayerList().getPlayers().forEach(player -> values.add(player.getScoreboardName()));
        }
        return SharedSuggestionProvider.suggest(values, builder);
    }
}
