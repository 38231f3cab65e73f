/*
 * Holds one computed layout: image bounds, text box centre and size, and the wrapped lines.
 */
package com.jalrerix.customscreens.screens;

import java.util.List;

import net.minecraft.util.FormattedCharSequence;

public record ScreenLayout(int imgX, int imgY, int imgW, int imgH, float textX, float textY, int boxW, int boxH, List<FormattedCharSequence> wrappedDesc) {}
