/*
 * Eight anchor positions, none central; fromString accepts names like "top-left" in any case,
 * giving BOTTOM_CENTER for null or unknown text.
 */
package com.jalrerix.customscreens.util;

public enum TextAlignment {
    TOP_LEFT, TOP_CENTER, TOP_RIGHT,
    MID_LEFT,             MID_RIGHT,
    BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT;

    public static TextAlignment fromString(String val) {
        try { return valueOf(val.toUpperCase().replace("-", "_")); }
        catch (Exception e) { return BOTTOM_CENTER; }
    }
}
