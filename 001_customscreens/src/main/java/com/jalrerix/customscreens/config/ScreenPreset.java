package com.jalrerix.customscreens.config;

/**
 * Screen preset with a text group, an image group and a display duration.
 * The field initialisers are the default values.
 */
public class ScreenPreset {

    /**
     * The groups are created with their defaults, so a freshly constructed preset never has null
     * groups.
     */
    public TextGroup text = new TextGroup();

    public ImageGroup images = new ImageGroup();

    /**
     * This is copied unchanged into ScreenPayload's duration. The default is 5.
     */
    public int duration = 5;

    /** Text content and position of the screen. */
    public static class TextGroup {
        /**
         * The defaults are translation keys, and they are sent to clients as plain strings.
         */
        public String title = "arcana.customscreens.example_title";
        public String text = "arcana.customscreens.example_desc";
        /**
         * This must match a TextAlignment name exactly, because show-screen forwards it without
         * upper-casing.
         */
        public String position = "BOTTOM_LEFT";
    }

    /** Image paths and dimensions of the screen. */
    public static class ImageGroup {
        public String image = "textures/gui/default_image.png";
        public String background = "textures/gui/default_bg.png";
        /**
         * w and h are copied unchanged into the payload alongside the image path.
         */
        public int w = 200;
        public int h = 100;
    }
}
