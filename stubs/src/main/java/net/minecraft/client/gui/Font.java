// Stand-in for Minecraft's Font (Mojang's names): every character is 6 px wide; split wraps at words.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

import java.util.ArrayList;
import java.util.List;

public class Font {
    public static final int CHAR_WIDTH = 6;

    public int width(Component text) {
        return text.getString().length() * CHAR_WIDTH;
    }

    public int width(FormattedCharSequence text) {
        return text.toString().length() * CHAR_WIDTH;
    }

    /** Wraps at spaces; a word longer than a line is cut where the line ends. */
    public List<FormattedCharSequence> split(Component text, int maxWidth) {
        int perLine = Math.max(1, maxWidth / CHAR_WIDTH);
        List<FormattedCharSequence> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (String word : text.getString().split(" ")) {
            if (line.length() > 0 && line.length() + 1 + word.length() > perLine) {
                lines.add(line(line.toString()));
                line.setLength(0);
            }
            if (line.length() > 0) line.append(' ');
            line.append(word);
            while (line.length() > perLine) {
                lines.add(line(line.substring(0, perLine)));
                line.delete(0, perLine);
            }
        }
        if (line.length() > 0) lines.add(line(line.toString()));
        return lines;
    }

    protected FormattedCharSequence line(String text) {
        return new FormattedCharSequence(text);
    }
}
