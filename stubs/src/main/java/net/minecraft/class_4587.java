// Stand-in for Minecraft's MatrixStack under its intermediary name: a stack of 4 x 4 poses.
package net.minecraft;

import org.joml.Matrix4fStack;

public class class_4587 extends Matrix4fStack {
    public class_4587() {
        super(16);
    }

    public void method_22903() {
        pushMatrix();
    }

    public void method_22909() {
        popMatrix();
    }

    public void method_46416(float x, float y, float z) {
        translate(x, y, z);
    }

    public void method_22905(float x, float y, float z) {
        scale(x, y, z);
    }
}
