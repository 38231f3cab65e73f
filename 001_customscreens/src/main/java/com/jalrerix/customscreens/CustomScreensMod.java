/*
 * Entry point the mod loader builds with the mod event bus: it loads presets from the config
 * directory, adds the payload registration listener, then runs the shared startup check.
 */
package com.jalrerix.customscreens;

import com.jalrerix.customscreens.config.ConfigManager;
import com.jalrerix.customscreens.network.NeoPayloadRegister;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;

@Mod(value = Constants.MOD_ID)
public class CustomScreensMod {
    public CustomScreensMod(IEventBus eventBus) {
        // This must run before any later load call, because load returns without reading anything
        // while the config paths are still unset.
        ConfigManager.init(FMLPaths.CONFIGDIR.get());
        Constants.LOGGER.info("Hello NeoForge world!");
        eventBus.addListener(NeoPayloadRegister::registerPackets);
        CommonClass.init();
    }
}
