/*
 * Shows a timed, fading tip box with a translated title and a wrapped description. The constructor
 * turns the payload's seconds into a tick budget, tick() counts ticks until that budget is used
 * up, and render() draws the box each frame. render() calls getAlpha with the frame's partial tick
 * so the fade moves smoothly between ticks.
 */
package com.jalrerix.customscreens.screens;

import com.jalrerix.customscreens.payload.TipScreenPayload;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;

public class TipRenderer {

    private final Component title;
    private final Component description;
    private final String position;
    private final int totalTicks;
    private int elapsedTicks = 0;
    private boolean finished = false;

    public TipRenderer(TipScreenPayload payload) {
        this.title = Component.translatable(payload.title());
        this.description = Component.translatable(payload.text());
        // Uppercased so the position match in render ignores case; an unrecognised value falls to
        // the default, top centre.
        this.position = payload.position().toUpperCase();
        // Converts at 20 ticks per second, so 5 seconds gives 100 ticks; 0 seconds means the first
        // tick() finishes the tip.
        this.totalTicks = payload.seconds() * 20;
    }

    public void tick() {
        elapsedTicks++;
        if (elapsedTicks >= totalTicks) {
            finished = true;
        }
    }

    public boolean isFinished() {
        return finished;
    }

    public void render(GuiGraphicsExtractor extractor, float partialTick) {
        Minecraft mc = Minecraft.getInstance();
        float alpha = getAlpha(partialTick);

        // Skips all drawing while the tip is practically invisible at the very start or end of the
        // fade.
        if (alpha <= 0.01f) return;

        Font font = mc.font;
        int screenW = extractor.guiWidth();
        int screenH = extractor.guiHeight();
        int maxWidth = (int) (screenW * 0.3f);
        // Wraps the description to 30% of the GUI width, for example 120 pixels on a 400-wide
        // screen.
        List<FormattedCharSequence> lines = font.split(description, maxWidth);

        int boxW = Math.max(font.width(title), maxWidth) + 20;
        // Each wrapped line takes 10 pixels, plus 28 for the title row and padding, so 3 lines
        // give a 58-pixel box.
        int boxH = (lines.size() * 10) + 28;

        int x, y;
        int margin = 10;

        switch (position) {
            case "TOP_LEFT" -> { x = margin; y = margin; }
            case "TOP_RIGHT" -> { x = screenW - boxW - margin; y = margin; }
            case "TOP_CENTER" -> { x = (screenW - boxW) / 2; y = margin; }
            case "BOTTOM_RIGHT" -> { x = screenW - boxW - margin; y = screenH - boxH - margin; }
            case "BOTTOM_LEFT" -> { x = margin; y = screenH - boxH - margin; }
            case "CENTER" -> { x = (screenW - boxW) / 2; y = (screenH - boxH) / 2; }
            default -> { x = (screenW - boxW) / 2; y = margin; }
        }

        int aInt = (int) (alpha * 255);
        // Black background at half the text's alpha, so it fades along with the text.
        int bgColor = ((aInt / 2) << 24);
        int colorMain = (aInt << 24) | 0xFFFFFF;
        int colorSub = (aInt << 24) | 0xAAAAAA;

        extractor.fill(x, y, x + boxW, y + boxH, bgColor);

        extractor.pose().pushMatrix();
        // Later text positions are relative to the box's padded corner, which is why they start at
        // 0.
        extractor.pose().translate(x + 10, y + 8);

        extractor.text(font, title, 0, 0, colorMain);
        int lineY = 12;

        for (FormattedCharSequence line : lines) {
            extractor.text(font, line, 0, lineY, colorSub);
            lineY += 10;
        }

        extractor.pose().popMatrix();
    }

    // Fades in over the first 10 ticks and out over the last 10 ticks.
    private float getAlpha(float partialTick) {
        float time = elapsedTicks + partialTick;
        float fade = 10f;

        float fadeIn = Mth.clamp(time / fade, 0f, 1f);
        // For example, with 100 total ticks at time 95, fadeOut is 0.5.
        float fadeOut = Mth.clamp((totalTicks - time) / fade, 0f, 1f);

        return Math.min(fadeIn, fadeOut);
    }
}
