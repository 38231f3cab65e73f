// Stand-in for Minecraft's GuiGraphicsExtractor (Mojang's names): records each draw call of a frame as a line of
// text, in screen coordinates after the pose.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GuiGraphicsExtractor {
    private final int width;
    private final int height;
    private final List<String> draws;
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

    public GuiGraphicsExtractor(int width, int height) {
        this.width = width;
        this.height = height;
        this.draws = new ArrayList<>();
    }

    /** Draws into the same frame as another. */
    protected GuiGraphicsExtractor(GuiGraphicsExtractor frame) {
        this.width = frame.width;
        this.height = frame.height;
        this.draws = frame.draws;
    }

    public int guiWidth() {
        return width;
    }

    public int guiHeight() {
        return height;
    }

    public Matrix3x2fStack pose() {
        return pose;
    }

    public List<String> draws() {
        return draws;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        record("fill", x1, y1, x2, y2, color(color));
    }

    public void blit(Identifier texture, int x1, int y1, int x2, int y2, float u1, float u2, float v1, float v2) {
        record("blit " + texture, x1, y1, x2, y2, "uv " + n(u1) + ".." + n(u2) + " " + n(v1) + ".." + n(v2));
    }

    /**
     * The font goes unused here, unlike Minecraft, where it supplies the glyphs that are drawn;
     * only the string, transformed position, pose scale and colour are recorded.
     */
    public void text(Font font, Component text, int x, int y, int color) {
        text(text.getString(), x, y, color);
    }

    public void text(Font font, FormattedCharSequence text, int x, int y, int color) {
        text(text.toString(), x, y, color);
    }

    public void centeredText(Font font, Component text, int x, int y, int color) {
        text(font, text, x - font.width(text) / 2, y, color);
    }

    public void centeredText(Font font, FormattedCharSequence text, int x, int y, int color) {
        text(font, text, x - font.width(text) / 2, y, color);
    }

    private void text(String text, int x, int y, int color) {
        Vector2f at = at(x, y);
        draws.add("text \"" + text + "\" at " + n(at.x) + "," + n(at.y) + " scale " + n(scale()) + " " + color(color));
    }

    protected void record(String what, float x1, float y1, float x2, float y2, String rest) {
        Vector2f from = at(x1, y1);
        Vector2f to = at(x2, y2);
        draws.add(what + " " + n(from.x) + "," + n(from.y) + " to " + n(to.x) + "," + n(to.y) + " " + rest);
    }

    protected Vector2f at(float x, float y) {
        return pose.transformPosition(x, y, new Vector2f());
    }

    protected float scale() {
        return pose.m00();
    }

    protected static String color(int argb) {
        return String.format("#%08X", argb);
    }

    protected static String n(float value) {
        return value == Math.round(value) ? Integer.toString(Math.round(value)) : String.format(Locale.ROOT, "%.2f", value);
    }
}
