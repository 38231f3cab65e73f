package com.jalrerix.customscreens.platform;

import com.jalrerix.customscreens.Constants;
import com.jalrerix.customscreens.platform.services.IPlatformHelper;

import java.util.ServiceLoader;

public class Services {

    /**
     * The helper of the loader the mod runs on, named in its META-INF/services file.
     */
    public static final IPlatformHelper PLATFORM = load(IPlatformHelper.class);

    public static <T> T load(Class<T> clazz) {
        T loadedService = ServiceLoader.load(clazz)
                .findFirst()
                .orElseThrow(() -> new NullPointerException("Failed to load service for " + clazz.getName()));
        Constants.LOGGER.debug("Loaded {} for service {}", loadedService, clazz);
        return loadedService;
    }
}
