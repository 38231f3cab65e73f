/*
 * At startup, logs a notice when the platform helper reports this mod's own id as loaded.
 */
package com.jalrerix.customscreens;

import com.jalrerix.customscreens.platform.Services;

public class CommonClass {

    public static void init() {
        if (Services.PLATFORM.isModLoaded("custom_screens")) {
            Constants.LOGGER.info("Custom Screens is loaded.");
        }
    }
}
