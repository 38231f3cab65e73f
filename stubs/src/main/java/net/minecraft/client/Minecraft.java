// Stand-in for Minecraft's client (Mojang's names): the open screen, the font, the resources, and the work queued
// for the next client tick. The GUI is 427 x 240 at scale 2 (an 854 x 480 window).
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.packs.resources.ResourceManager;

import java.util.ArrayDeque;
import java.util.Queue;

public class Minecraft {
    public static final int GUI_WIDTH = 427;
    public static final int GUI_HEIGHT = 240;
    public static final int GUI_SCALE = 2;
    private static Minecraft instance;
    public final Font font;
    public Screen screen;
    private final ResourceManager resourceManager = new ResourceManager();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public Minecraft() {
        this(new Font());
    }

    protected Minecraft(Font font) {
        this.font = font;
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, GUI_WIDTH, GUI_HEIGHT);
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    /** Queues work for the start of the next client tick. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void runAllTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }
}
