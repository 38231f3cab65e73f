package com.jalrerix.customscreens.screens;

import com.jalrerix.customscreens.Constants;
import com.jalrerix.customscreens.payload.ScreenPayload;
import com.jalrerix.customscreens.util.TextAlignment;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;

import org.joml.Matrix3x2fStack;
import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

/**
 * Renders a full-screen overlay that displays an optional background texture,
 * a centred image, and a title/description text box.
 * Font sizes are scaled using fixed float constants.
 */
public class ShowScreen extends Screen {

    // ── Scale constants ───────────────────────────────────────────────────────
    // Change these values to adjust how large/small the text renders.
    // 1.0 = default vanilla size, 1.5 = 150%, etc.
    private static final float FADE_TICKS            = 13f;
    private static final float TITLE_SCALE            = 1.5f;
    private static final float DESC_SCALE             = 1.0f;
    /**
     * Share of screen width the description may wrap within, before padding is subtracted.
     */
    private static final float MAX_SCREEN_WIDTH_PERCENT = 0.4f;
    /** Extra padding (unscaled logical pixels) added around the text box. */
    private static final int   PADDING_INNER          = 10;

    // ── State ─────────────────────────────────────────────────────────────────

    private final Identifier backgroundTexture;
    @Nullable
    private final Identifier texture;
    private final Component descriptionText;
    private final TextAlignment alignment;
    private final int imgW, imgH, totalTicks;
    private final boolean closeOnEsc;

    private int ticksLeft;

    @Nullable
    private ScreenLayout cachedLayout;

    // ── Construction ──────────────────────────────────────────────────────────

    public ShowScreen(ScreenPayload payload) {
        super(Component.translatable(payload.title()));
        this.descriptionText = Component.translatable(payload.text());
        // 20 ticks per second, so 5 seconds gives 100 ticks, counted down in tick().
        this.totalTicks      = payload.seconds() * 20;
        this.ticksLeft       = this.totalTicks;
        this.imgW            = payload.w();
        this.imgH            = payload.h();
        this.closeOnEsc      = payload.shouldCloseOnEsc();
        this.alignment       = TextAlignment.fromString(payload.position());
        this.texture         = parseResource(payload.image());
        this.backgroundTexture = parseResource(payload.background());
    }

    // ── Screen lifecycle ──────────────────────────────────────────────────────

    @Override
    protected void init() {
        // The layout depends on width and height, so it is rebuilt each time init runs, including
        // after a resize.
        this.cachedLayout = calculateLayout();
    }

    // ── Layout calculation ────────────────────────────────────────────────────

    private ScreenLayout calculateLayout() {
        final float rawW = this.width;
        final float rawH = this.height;
        final float centerX = rawW / 2f;
        final float centerY = rawH / 2f;

        // -- Image ------------------------------------------------------------
        int imgX = 0, imgY = 0, dW = 0, dH = 0;
        if (this.texture != null) {
            // Keeps the image's aspect ratio within 90% of the width and 80% of the height.
            // Example: a 320x180 window with a 16:9 image gives maxW 288 and maxH 144, so the
            // image is drawn at 256x144.
            float aspect = (float) this.imgW / this.imgH;
            float maxW   = rawW * 0.9f;
            float maxH   = rawH * 0.8f;
            float displayH = Math.min(maxH, maxW / aspect);
            float displayW = displayH * aspect;
            dW = (int) displayW;
            dH = (int) displayH;
            imgX = (int)(centerX - displayW / 2f);
            imgY = (int)(centerY - displayH / 2f);
        }

        // -- Text box (in unscaled logical pixels) ----------------------------
        //
        // Max wrap width: use percentage of screen, then convert to the unscaled
        // coordinate space that font.split() expects for the description font.
        int maxPixelWidthPerLine = (int)((rawW * MAX_SCREEN_WIDTH_PERCENT - (PADDING_INNER * 3)) / DESC_SCALE);
        // Example: at width 320, each line may be 320*0.4 - 30 = 98 pixels wide.
        List<FormattedCharSequence> wrappedDesc =
                this.font.split(this.descriptionText, maxPixelWidthPerLine);

        // Box width: visual text sizes + padding (all in screen pixels).
        float titleVisualW = this.font.width(this.title) * TITLE_SCALE;
        float maxDescVisualW = 0f;
        for (FormattedCharSequence line : wrappedDesc) {
            maxDescVisualW = Math.max(maxDescVisualW, this.font.width(line) * DESC_SCALE);
        }
        // The box is the widest text plus 30 px. Its height uses 9 px per font line. Two
        // description lines give 13.5 + 18 + 7.5 + 30 = 69.
        float boxW = Math.max(titleVisualW, maxDescVisualW) + PADDING_INNER * 3;

        // Box height: title line + desc lines + padding (all in screen pixels).
        float boxH = (9f * TITLE_SCALE)
                + (wrappedDesc.size() * (9f * DESC_SCALE))
                + PADDING_INNER * 0.75f
                + PADDING_INNER * 3;

        // -- Anchor -----------------------------------------------------------
        float padding = 20f;
        // tx and ty are the box centre, kept 20 px from the chosen edge. Alignments not listed are
        // centred horizontally.
        float tx = switch (this.alignment) {
            case TOP_LEFT,    MID_LEFT,    BOTTOM_LEFT    -> padding + boxW / 2f;
            case TOP_RIGHT,   MID_RIGHT,   BOTTOM_RIGHT   -> rawW - padding - boxW / 2f;
            default -> centerX;
        };
        float ty = switch (this.alignment) {
            case TOP_LEFT,    TOP_RIGHT,    TOP_CENTER    -> padding + boxH / 2f;
            case MID_LEFT,    MID_RIGHT                   -> centerY;
            case BOTTOM_LEFT, BOTTOM_RIGHT               -> rawH - padding - boxH / 2f;
            // With an image, the remaining alignments sit 10 px below it. Without one, they sit at
            // screen centre.
            default -> this.texture != null
                    ? imgY + dH + boxH / 2f + PADDING_INNER
                    : centerY;
        };

        // Box size is truncated to whole pixels, while its centre stays fractional.
        return new ScreenLayout(imgX, imgY, dW, dH, tx, ty, (int) boxW, (int) boxH, wrappedDesc);
    }

    // ── Rendering ─────────────────────────────────────────────────────────────

    @Override
    public void extractRenderState(@NonNull GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        // Nothing is drawn while fully transparent, or before init has built the layout.
        float alpha = getFadeAlpha(delta);
        int aInt    = (int)(alpha * 255f);
        if (aInt <= 0 || this.cachedLayout == null) return;

        // -- Background texture (tiled) ---------------------------------------
        if (this.backgroundTexture != null) {
            // Drawn in 64 px tiles. Edge tiles use only the matching fraction of the texture, so
            // it is cropped, not squashed. Example: width 100 gives tiles at 0 and 64, the second
            // 36 px wide with uEnd 0.5625.
            final int tileSize = 64;
            for (int x = 0; x < this.width; x += tileSize) {
                for (int y = 0; y < this.height; y += tileSize) {
                    int drawW = Math.min(tileSize, this.width - x);
                    int drawH = Math.min(tileSize, this.height - y);
                    float uEnd = (float) drawW / tileSize;
                    float vEnd = (float) drawH / tileSize;
                    graphics.blit(this.backgroundTexture, x, y, x + drawW, y + drawH,
                            0f, uEnd, 0f, vEnd);
                }
            }
        }

        ScreenLayout layout = this.cachedLayout;

        // -- Main image -------------------------------------------------------
        if (this.texture != null) {
            // The whole texture is stretched over the layout rectangle.
            graphics.blit(this.texture,
                    layout.imgX(), layout.imgY(),
                    layout.imgX() + layout.imgW(), layout.imgY() + layout.imgH(),
                    0f, 1f, 0f, 1f);
        }

        // Alpha sits in the top byte of ARGB. The box peaks at 191 of 255.
        int boxColor  = (int)(alpha * 191f) << 24;       // black @ 75%
        int textColor = (aInt << 24) | 0x00FFFFFF;        // white
        int subColor  = (aInt << 24) | 0x00AAAAAA;        // subdued grey

        // -- Description box --------------------------------------------------
        float bX = layout.textX() - layout.boxW() / 2f;
        float bY = layout.textY() - layout.boxH() / 2f;
        // The box is placed from its centre minus half its size.
        graphics.fill((int)bX, (int)bY,
                (int)(bX + layout.boxW()), (int)(bY + layout.boxH()),
                boxColor);

        // -- Text content -----------------------------------------------------
        // All text is drawn using the pose stack's scale() so font.width() (visual/scaled
        // coords) and centeredText (unscaled-space coords) both resolve to the
        // same final screen position, giving correct centering at any scale factor.
        float currentY = bY + PADDING_INNER * 1.5f;

        Matrix3x2fStack pose = graphics.pose();

        // Title
        pose.pushMatrix();
        // Translate first, then scale, so the origin lands on the box centre and only the glyph
        // size changes.
        pose.translate(layout.textX(), currentY);
        pose.scale(TITLE_SCALE, TITLE_SCALE);
        // Drawn at 0,0 because the translation already holds the position.
        graphics.centeredText(this.font, this.title, 0, 0, textColor);
        pose.popMatrix();

        // Advance past the scaled title line plus a 7.5 px gap, matching the box height sum.
        currentY += (9f * TITLE_SCALE) + PADDING_INNER * 0.75f;

        // Description lines
        for (FormattedCharSequence line : layout.wrappedDesc()) {
            pose.pushMatrix();
            pose.translate(layout.textX(), currentY);
            pose.scale(DESC_SCALE, DESC_SCALE);
            graphics.centeredText(this.font, line, 0, 0, subColor);
            pose.popMatrix();
            // Each line advances by the 9 px font line times its scale.
            currentY += 9f * DESC_SCALE;
        }
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    @Nullable
    private Identifier parseResource(String path) {
        // Null or empty means no texture. A path without a namespace uses this mod's namespace. A
        // resource that isn't found, or a path that is no identifier, gives null, so it is skipped
        // when drawing.
        if (path == null || path.isEmpty()) return null;
        Identifier id = path.contains(":")
                ? Identifier.tryParse(path)
                : Identifier.tryBuild(Constants.MOD_ID, path);
        return id != null && Minecraft.getInstance().getResourceManager().getResource(id).isPresent() ? id : null;
    }

    private float getFadeAlpha(float delta) {
        // delta interpolates between ticks so the fade is smooth. With totalTicks 100, alpha ramps
        // over the first and the last 13 ticks.
        float currentTicks = this.totalTicks - (this.ticksLeft - delta);
        float fadeIn  = Mth.clamp(currentTicks  / FADE_TICKS, 0f, 1f);
        float fadeOut = Mth.clamp((this.ticksLeft - delta) / FADE_TICKS, 0f, 1f);
        return Math.min(fadeIn, fadeOut);
    }

    @Override
    public void tick() {
        // After reaching 0 the screen closes on the next tick.
        if (this.ticksLeft > 0) this.ticksLeft--;
        else this.onClose();
    }

    @Override
    public boolean isPauseScreen() {
        // The game keeps running underneath the screen.
        return false;
    }

    @Override
    public boolean shouldCloseOnEsc() {
        // Escape dismisses it only when the payload allows it; otherwise it ends when the
        // countdown runs out.
        return this.closeOnEsc;
    }
}
