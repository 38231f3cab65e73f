// Stand-in for brigadier's CommandDispatcher: registers command trees, runs a line and suggests for a partly typed one.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    /** Matches the line word by word against the children its source may use; the first child that parses wins. */
    public ParseResults<S> parse(String input, S source) {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S, ?> node = root;
        int pos = 0;
        while (pos < input.length()) {
            CommandSyntaxException error = null;
            ArgumentBuilder<S, ?> matched = null;
            StringReader reader = new StringReader(input);
            // Brigadier instead parses every child the source may use (only the literal, when the
            // word names one) and keeps the best result; here the first argument child that
            // accepts a word hides its later siblings.
            for (ArgumentBuilder<S, ?> child : node.getArguments()) {
                if (!child.getRequirement().test(source)) continue;
                reader.setCursor(pos);
                try {
                    child.parse(reader, context);
                    if (reader.canRead() && reader.peek() != ' ') throw new CommandSyntaxException("Incorrect argument for command");
                    matched = child;
                    break;
                } catch (CommandSyntaxException e) {
                    if (error == null) error = e;
                }
            }
            if (matched == null) {
                return new ParseResults<>(input, context, node, node, pos,
                        error != null ? error : new CommandSyntaxException("Unknown or incomplete command"));
            }
            if (!reader.canRead()) return new ParseResults<>(input, context, matched, node, pos, null);
            node = matched;
            pos = reader.getCursor() + 1;
        }
        return new ParseResults<>(input, context, node, node, pos, null);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.error != null) throw parse.error;
        if (parse.node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return parse.node.getCommand().run(parse.context);
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        SuggestionsBuilder builder = new SuggestionsBuilder(parse.input, parse.suggestStart);
        for (ArgumentBuilder<S, ?> child : parse.suggestFrom.getArguments()) {
            if (!child.getRequirement().test(parse.context.getSource())) continue;
            try {
                child.listSuggestions(parse.context, builder);
            } catch (CommandSyntaxException ignored) {
                // A provider that can't suggest adds nothing.
            }
        }
        return builder.buildFuture();
    }
}
