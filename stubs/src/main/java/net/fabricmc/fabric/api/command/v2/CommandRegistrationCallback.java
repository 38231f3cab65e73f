// Stand-in for Fabric's CommandRegistrationCallback: the host calls its listeners with the server's dispatcher.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2168;

@FunctionalInterface
public interface CommandRegistrationCallback {
    Event<CommandRegistrationCallback> EVENT = new Event<>(listeners -> (dispatcher, registryAccess, environment) -> {
        for (CommandRegistrationCallback listener : listeners) listener.register(dispatcher, registryAccess, environment);
    });

    /** The registry access and the environment are not modelled by the stand-in. */
    void register(CommandDispatcher<class_2168> dispatcher, Object registryAccess, Object environment);
}
