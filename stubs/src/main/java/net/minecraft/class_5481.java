// Stand-in for Minecraft's OrderedText (FormattedCharSequence) under its intermediary name.
package net.minecraft;

import net.minecraft.util.FormattedCharSequence;

public class class_5481 extends FormattedCharSequence {
    public class_5481(String text) {
        super(text);
    }
}
