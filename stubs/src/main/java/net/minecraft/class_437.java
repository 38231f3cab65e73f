// Stand-in for Minecraft's Screen under its intermediary name; the Mojang-named stand-in does the work, and calls the
// intermediary-named methods a screen overrides.
package net.minecraft;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;

public abstract class class_437 extends Screen {
    protected final class_2561 field_22785;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;

    protected class_437(class_2561 title) {
        super(title);
        this.field_22785 = title;
    }

    @Override
    public void init(Minecraft minecraft, int width, int height) {
        super.init(minecraft, width, height);
        field_22793 = (class_327) font;
        field_22789 = width;
        field_22790 = height;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        method_25394(new class_332(graphics), mouseX, mouseY, delta);
    }

    /**
     * Empty here; Minecraft's render draws the screen's added widgets, so a super call here draws
     * nothing.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    @Override
    public void tick() {
        method_25393();
    }

    public void method_25393() {
    }

    public void method_25419() {
        onClose();
    }

    @Override
    public boolean isPauseScreen() {
        return method_25421();
    }

    public boolean method_25421() {
        return true;
    }

    @Override
    public boolean shouldCloseOnEsc() {
        return method_25422();
    }

    public boolean method_25422() {
        return true;
    }
}
