// Stand-in for Minecraft's Window under its intermediary name: 854 x 480 pixels at GUI scale 2.
package net.minecraft;

import net.minecraft.client.Minecraft;

public class class_1041 {
    public int method_4489() {
        return Minecraft.GUI_WIDTH * Minecraft.GUI_SCALE;
    }

    public int method_4506() {
        return Minecraft.GUI_HEIGHT * Minecraft.GUI_SCALE;
    }

    public double method_4495() {
        return Minecraft.GUI_SCALE;
    }
}
