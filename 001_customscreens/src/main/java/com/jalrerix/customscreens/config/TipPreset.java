package com.jalrerix.customscreens.config;

/**
 * Tip preset with a text group and a display duration.
 * The field initialisers are the default values.
 */
public class TipPreset {

    public TextGroup text = new TextGroup();

    /**
     * This becomes TipScreenPayload.seconds, so the default gives a five-second tip.
     */
    public int duration = 5;

    /** Text content and position of the tip. */
    public static class TextGroup {
        public String title = "arcana.customscreens.example_title";
        public String text = "arcana.customscreens.example_desc";
        /**
         * This is sent without upper-casing, so its case must match a TextAlignment name.
         */
        public String position = "TOP_RIGHT";
    }
}
