// Stand-in for Minecraft's EntityArgumentType (EntityArgument) under its intermediary name.
package net.minecraft;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.arguments.EntityArgument;

import java.util.Collection;

public class class_2186 extends EntityArgument {
    public static class_2186 method_9308() {
        return new class_2186();
    }

    public static Collection<class_3222> method_9312(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        return getPlayers(context, name).stream().map(player -> (class_3222) player).toList();
    }
}
