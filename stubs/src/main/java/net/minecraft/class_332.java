// Stand-in for Minecraft's DrawContext under its intermediary name: records its draw calls into the frame as the
// Mojang-named GuiGraphicsExtractor does, with its own 4 x 4 pose and shader colour.
package net.minecraft;

import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.joml.Vector2f;
import org.joml.Vector3f;

public class class_332 extends GuiGraphicsExtractor {
    private final class_4587 matrices = new class_4587();
    private String tint = "";

    public class_332(GuiGraphicsExtractor frame) {
        super(frame);
    }

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        fill(x1, y1, x2, y2, color);
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        record("border", x, y, x + width, y + height, color(color));
    }

    public void method_27534(class_327 font, class_2561 text, int x, int y, int color) {
        centeredText(font, text, x, y, color);
    }

    public void method_35719(class_327 font, class_5481 text, int x, int y, int color) {
        centeredText(font, text, x, y, color);
    }

    public void method_51422(float red, float green, float blue, float alpha) {
        tint = red == 1 && green == 1 && blue == 1 && alpha == 1 ? "" : " tint " + n(red) + "," + n(green) + "," + n(blue) + "," + n(alpha);
    }

    /** Draws the part from u, v of a texture of textureWidth x textureHeight, tiled where it is larger. */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        record("blit " + texture, x, y, x + width, y + height, "uv " + n(u / textureWidth) + ".." + n((u + width) / textureWidth)
                + " " + n(v / textureHeight) + ".." + n((v + height) / textureHeight) + tint);
    }

    @Override
    protected Vector2f at(float x, float y) {
        Vector3f at = matrices.transformPosition(x, y, 0, new Vector3f());
        return new Vector2f(at.x, at.y);
    }

    @Override
    protected float scale() {
        return matrices.m00();
    }
}
