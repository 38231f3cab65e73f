// Stand-in for brigadier's CommandSyntaxException: what does not parse, or a command's own error.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
