// Stand-in for brigadier's ParseResults: how far a line parsed, and where its last word starts.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class ParseResults<S> {
    final String input;
    final CommandContext<S> context;
    final ArgumentBuilder<S, ?> node;
    final ArgumentBuilder<S, ?> suggestFrom;
    final int suggestStart;
    /**
     * Brigadier keeps an error for each failed node; this keeps one, the first to fail.
     */
    final CommandSyntaxException error;

    ParseResults(String input, CommandContext<S> context, ArgumentBuilder<S, ?> node,
                 ArgumentBuilder<S, ?> suggestFrom, int suggestStart, CommandSyntaxException error) {
        this.input = input;
        this.context = context;
        this.node = node;
        this.suggestFrom = suggestFrom;
        this.suggestStart = suggestStart;
        this.error = error;
    }
}
