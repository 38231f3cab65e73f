/*
 * Answers the shared platform questions through NeoForge's loader: a fixed name, the loaded-mod
 * list for a mod id, and development mode as the opposite of production.
 */
package com.jalrerix.customscreens.platform;

import com.jalrerix.customscreens.platform.services.IPlatformHelper;

import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLLoader;

public class NeoForgePlatformHelper implements IPlatformHelper {

    @Override
    public String getPlatformName() {
        return "NeoForge";
    }

    @Override
    public boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }

    @Override
    public boolean isDevelopmentEnvironment() {
        return !FMLLoader.isProduction();
    }
}
