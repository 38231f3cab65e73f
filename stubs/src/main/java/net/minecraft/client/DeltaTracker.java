// Stand-in for Minecraft's DeltaTracker (Mojang's names): how far the frame is into the current tick.
package net.minecraft.client;

@FunctionalInterface
public interface DeltaTracker {
    float getGameTimeDeltaPartialTick(boolean runsNormally);
}
