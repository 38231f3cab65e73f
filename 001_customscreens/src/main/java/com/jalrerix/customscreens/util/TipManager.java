/*
 * Holds at most one tip in a static field. setTip replaces any current tip. clientTick advances
 * the tip and drops it once it finishes, after which getActiveTip returns null.
 */
package com.jalrerix.customscreens.util;

import com.jalrerix.customscreens.screens.TipRenderer;

public class TipManager {
    private static TipRenderer activeTip = null;

    public static void setTip(TipRenderer tip) {
        activeTip = tip;
    }

    public static TipRenderer getActiveTip() {
        return activeTip;
    }

    public static void clientTick() {
        if (activeTip != null) {
            activeTip.tick();
            if (activeTip.isFinished()) {
                activeTip = null;
            }
        }
    }
}
