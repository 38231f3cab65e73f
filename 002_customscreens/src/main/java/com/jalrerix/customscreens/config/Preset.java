/*
 * Describes one preset as nested text and image groups plus a duration; the field initialisers
 * serve as the example preset's values and, since Gson builds objects through the no-argument
 * constructor, as fallbacks for fields absent from the JSON.
 */
package com.jalrerix.customscreens.config;

public class Preset {
    public TextGroup text = new TextGroup();
    public ImageGroup images = new ImageGroup();
    public int duration = 5;

    public static class TextGroup {
        public String title = "arcana.customscreens.example_title";
        public String text = "arcana.customscreens.example_desc";
        public String position = "BOTTOM_LEFT";
    }

    public static class ImageGroup {
        public String image = "textures/gui/default_image.png";
        public String background = "textures/gui/default_bg.png";
        public int w = 200;
        public int h = 100;
    }
}
