// Stand-in for Minecraft's FormattedCharSequence (Mojang's names): one line of text as the font laid it out.
package net.minecraft.util;

public class FormattedCharSequence {
    private final String text;

    public FormattedCharSequence(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
