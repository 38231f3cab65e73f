/*
 * Shared identifiers: the mod id used for the annotations, payload namespace and command
 * subscriber, plus one logger named after the display name.
 */
package com.jalrerix.customscreens;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {

    public static final String MOD_ID = "custom_screens";
    public static final String MOD_NAME = "Custom Screens";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_NAME);
}
