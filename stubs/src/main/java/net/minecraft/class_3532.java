// Stand-in for Minecraft's MathHelper (Mth) under its intermediary name.
package net.minecraft;

import net.minecraft.util.Mth;

public class class_3532 {
    public static float method_15363(float value, float min, float max) {
        return Mth.clamp(value, min, max);
    }
}
