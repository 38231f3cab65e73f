/*
 * Draws a timed overlay from a ScreenPayload: an optional darkened background texture, an optional
 * image with a black border, and a box holding a large title and a wrapped description. The
 * constructor turns the payload into texts, a tick budget and resource ids. Each tick lowers
 * ticksLeft and closes the screen once it reaches zero. Each frame computes a fade alpha from the
 * ticks elapsed and left, recomputes the layout from the window's raw size, and draws it under an
 * inverse GUI scale so the layout numbers are framebuffer pixels.
 */
package com.jalrerix.customscreens.client.screen;

import com.jalrerix.customscreens.payload.ScreenPayload;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1041;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_437;
import net.minecraft.class_5481;

@Environment(EnvType.CLIENT)
public class ShowScreen extends class_437 {
	private final class_2960 texture;
	private final class_2960 backgroundTexture;
	private final class_2561 descriptionText;
	private final TextAlignment alignment;
	private final int imgW, imgH;
	private final int totalTicks;
	/**
	 * Counts down from totalTicks; getFadeAlpha reads it every frame and method_25393 closes the
	 * screen when it is 0.
	 */
	private int ticksLeft;

	/**
	 * Length of both the fade-in and the fade-out in ticks, about 0.65 seconds at 20 ticks per
	 * second.
	 */
	private static final float FADE_TICKS = 13.0f;
	private static final int BORDER = 4;
	private static final float TITLE_SCALE = 4.0f;
	private static final float DESC_SCALE = 2.5f;
	private static final float MAX_SCREEN_WIDTH_PERCENT = 0.4f;
	private static final int PADDING_INNER = 10;

	@Environment(EnvType.CLIENT)
	public enum TextAlignment {
		TOP_LEFT, TOP_CENTER, TOP_RIGHT,
		MID_LEFT,             MID_RIGHT,
		BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT;

		/**
		 * Case is ignored and hyphens become underscores, so "top-left" gives TOP_LEFT; null or
		 * any unknown name, such as "mid-center", falls back to BOTTOM_CENTER.
		 */
		public static TextAlignment fromString(String val) {
			try { return valueOf(val.toUpperCase().replace("-", "_")); }
			catch (Exception e) { return BOTTOM_CENTER; }
		}
	}

	@Environment(EnvType.CLIENT)
	private record ScreenLayout(
			int imgX, int imgY, int imgW, int imgH,
			float textX, float textY,
			int boxW, int boxH,
			List<class_5481> wrappedDesc
	) {}

	public ShowScreen(ScreenPayload payload) {
		super(class_2561.method_43471(payload.title()));
		this.descriptionText = class_2561.method_43471(payload.text());
		// Seconds become ticks at 20 per second, so 5 seconds gives 100 ticks.
		this.totalTicks = payload.seconds() * 20;
		this.ticksLeft = this.totalTicks;
		this.imgW = payload.w();
		this.imgH = payload.h();
		this.alignment = TextAlignment.fromString(payload.position());
		this.texture = parseResource(payload.image());
		this.backgroundTexture = parseResource(payload.background());
	}

	private ScreenLayout calculateLayout(class_1041 window) {
		float rawW = window.method_4489();
		float rawH = window.method_4506();
		float centerX = rawW / 2f;
		float centerY = rawH / 2f;

		int imgX = 0, imgY = 0, dW = 0, dH = 0;
		if (texture != null) {
			// Worked example for a 1920x1080 window and a 16:9 image: displayH = min(864, 1728 /
			// 1.778 ≈ 972) = 864, displayW = 1536, imgX = 192 and imgY = 540 - 432 - 40 = 68.
			float aspect = (float) imgW / imgH;
			float displayH = Math.min(rawH * 0.8f, (rawW * 0.9f) / aspect);
			float displayW = displayH * aspect;
			dW = (int) displayW; dH = (int) displayH;
			imgX = (int) (centerX - (displayW / 2f));
			imgY = (int) (centerY - (displayH / 2f) - 40f);
		}

		float maxAllowedBoxWidth = rawW * MAX_SCREEN_WIDTH_PERCENT;
		// The limit is in unscaled font units because lines are drawn at DESC_SCALE; at 1920 wide
		// it is (768 - 80) / 2.5 = 275.
		int wrapWidthLimit = (int) ((maxAllowedBoxWidth - PADDING_INNER * 8) / DESC_SCALE);
		List<class_5481> wrappedDesc = field_22793.method_1728(descriptionText, wrapWidthLimit);

		float titleWidth = field_22793.method_27525(field_22785) * TITLE_SCALE;
		float maxDescLineWidth = 0;
		for (var line : wrappedDesc) {
			maxDescLineWidth = Math.max(maxDescLineWidth, field_22793.method_30880(line) * DESC_SCALE);
		}

		// The box is as wide as the wider of the scaled title and the widest scaled description
		// line, plus 40 pixels of padding on each side.
		float boxW = Math.max(titleWidth, maxDescLineWidth) + PADDING_INNER * 8;
		float titleHeight = 9f * TITLE_SCALE;
		float descHeight = wrappedDesc.size() * (9f * DESC_SCALE);
		float spacing = PADDING_INNER * 2f;
		// With two description lines the height is 36 + 45 + 20 + 80 = 181 pixels.
		float boxH = titleHeight + descHeight + spacing + PADDING_INNER * 8;

		float margin = BORDER * 20f;
		float anchorX = switch (alignment) {
			case TOP_LEFT, MID_LEFT, BOTTOM_LEFT -> margin + (boxW / 2f);
			case TOP_RIGHT, MID_RIGHT, BOTTOM_RIGHT -> rawW - margin - (boxW / 2f);
			default -> centerX;
		};
		float anchorY = switch (alignment) {
			case TOP_LEFT, TOP_CENTER, TOP_RIGHT -> margin + (boxH / 2f);
			case MID_LEFT, MID_RIGHT -> centerY;
			case BOTTOM_LEFT, BOTTOM_RIGHT -> rawH - margin - (boxH / 2f);
			// Only BOTTOM_CENTER reaches this default; it puts the box just under the image, 10
			// pixels below it, or at the screen centre when there is no image.
			default -> (texture != null) ? (imgY + dH + (boxH / 2f) + PADDING_INNER) : centerY;
		};

		return new ScreenLayout(imgX, imgY, dW, dH, anchorX, anchorY, (int)boxW, (int)boxH, wrappedDesc);
	}

	private void renderText(class_332 context, ScreenLayout layout, float alpha) {
		// The font draws an alpha below 4 as opaque, so the text's alpha stays at 4 or more.
		int alphaComponent = Math.max(4, (int) (alpha * 255));
		// The box is black, at most 191 of 255 opaque, and fades with the rest.
		int boxColor = (int) (alpha * 191) << 24;
		int textColor = (alphaComponent << 24) | 0xFFFFFF;
		int subColor = (alphaComponent << 24) | 0xAAAAAA;

		float bX = layout.textX - (layout.boxW / 2f);
		float bY = layout.textY - (layout.boxH / 2f);
		context.method_25294((int) bX, (int) bY, (int) (bX + layout.boxW), (int) (bY + layout.boxH), boxColor);
		context.method_49601((int) bX, (int) bY, layout.boxW, layout.boxH, textColor);

		// The -4 offset lifts the scaled text by about half the 9-unit line height assumed here,
		// so each translated point sits near the middle of its line.
		float currentY = bY + (PADDING_INNER * 4f);
		context.method_51448().method_22903();
		context.method_51448().method_46416(layout.textX, currentY + (9f * TITLE_SCALE / 2f), 0);
		context.method_51448().method_22905(TITLE_SCALE, TITLE_SCALE, 1.0f);
		context.method_27534(field_22793, field_22785, 0, -4, textColor);
		context.method_51448().method_22909();

		// Moves past the title and the 20-pixel gap to the first description line.
		currentY += (PADDING_INNER * 2f) + (9f * TITLE_SCALE);

		for (var line : layout.wrappedDesc) {
			context.method_51448().method_22903();
			context.method_51448().method_46416(layout.textX, currentY + (9f * DESC_SCALE / 2f), 0);
			context.method_51448().method_22905(DESC_SCALE, DESC_SCALE, 1.0f);
			context.method_35719(field_22793, line, 0, -4, subColor);
			context.method_51448().method_22909();
			currentY += (9f * DESC_SCALE);
		}
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		float alpha = getFadeAlpha(delta);
		class_1041 window = class_310.method_1551().method_22683();

		// The background is drawn before the inverse scale is pushed, so it covers the screen's
		// own width and height in GUI units.
		renderBackgroundImage(context, alpha);
		ScreenLayout layout = calculateLayout(window);

		// Undo GUI scaling so the layout works in raw framebuffer pixels
		context.method_51448().method_22903();
		// At GUI scale 3, invScale is about 0.333, so a layout 1920 pixels wide spans 640 GUI
		// units.
		float invScale = (float)(1.0 / window.method_4495());
		context.method_51448().method_22905(invScale, invScale, 1.0f);

		if (texture != null) {
			renderImage(context, layout, alpha);
		}

		renderText(context, layout, alpha);
		context.method_51448().method_22909();
	}

	private class_2960 parseResource(String path) {
		if (path == null || path.isEmpty()) return null;
		// An id with a colon is parsed whole; a bare path gets the custom_screens namespace, so
		// "logo.png" becomes custom_screens:logo.png.
		class_2960 id = path.contains(":") ? class_2960.method_12829(path) : class_2960.method_43902("custom_screens", path);
		// A path that is no identifier, or a missing resource, yields null, which skips that image
		// instead of drawing a missing texture.
		return id != null && class_310.method_1551().method_1478().method_14486(id).isPresent() ? id : null;
	}
	private float getFadeAlpha(float delta) {
		// Elapsed time includes the partial tick: with 100 total ticks, 95 left and delta 0.5,
		// fade-in is 5.5 / 13 ≈ 0.42, fade-out clamps to 1, and the alpha is 0.42.
		float currentTicks = totalTicks - (ticksLeft - delta);
		return Math.min(class_3532.method_15363(currentTicks / FADE_TICKS, 0f, 1f), class_3532.method_15363((ticksLeft - delta) / FADE_TICKS, 0f, 1f));
	}
	private void renderBackgroundImage(class_332 context, float alpha) {
		if (backgroundTexture != null) {
			// Darkened, tiled background texture
			float color = 0.2509804f * alpha;
			context.method_51422(color, color, color, alpha);
			context.method_25290(backgroundTexture, 0, 0, 0, 0, this.field_22789, this.field_22790, 64, 64);
			// The shader colour is reset afterwards so later drawing is not tinted.
			context.method_51422(1.f, 1.f, 1.f, 1.f);
		}
	}
	private void renderImage(class_332 context, ScreenLayout layout, float alpha) {
		int argb = ((int) (alpha * 255)) << 24;
		// The black frame reaches BORDER pixels past each edge of the image and fades with it.
		context.method_25294(layout.imgX - BORDER, layout.imgY - BORDER, layout.imgX + layout.imgW + BORDER, layout.imgY + layout.imgH + BORDER, argb);
		context.method_51422(1.f, 1.f, 1.f, alpha);
		// The whole texture is stretched to the computed display size, since both the drawn size
		// and the texture size are the layout's size.
		context.method_25290(texture, layout.imgX, layout.imgY, 0, 0, layout.imgW, layout.imgH, layout.imgW, layout.imgH);
		context.method_51422(1.f, 1.f, 1.f, 1.f);
	}
	@Override public boolean method_25421() { return false; }
	@Override public boolean method_25422() { return false; }
	/**
	 * The screen closes on the tick after ticksLeft reaches 0, so it stays open for about
	 * totalTicks + 1 ticks.
	 */
	@Override public void method_25393() { if (this.ticksLeft > 0) this.ticksLeft--; else this.method_25419(); }
}
