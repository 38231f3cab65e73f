// Stand-in for Minecraft's TextRenderer (Font) under its intermediary name; the Mojang-named stand-in does the work.
package net.minecraft;

import net.minecraft.client.gui.Font;
import net.minecraft.util.FormattedCharSequence;

import java.util.List;

public class class_327 extends Font {
    @SuppressWarnings("unchecked")
    public List<class_5481> method_1728(class_2561 text, int maxWidth) {
        return (List<class_5481>) (List<?>) split(text, maxWidth);
    }

    public int method_27525(class_2561 text) {
        return width(text);
    }

    public int method_30880(class_5481 text) {
        return width(text);
    }

    @Override
    protected FormattedCharSequence line(String text) {
        return new class_5481(text);
    }
}
