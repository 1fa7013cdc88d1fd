/*
 * Builds int tables indexed by enum ordinal, once at class load, so that switches can map a
 * constant to a small case number; constants that are not set stay 0.
 */
package app.analytics;

import androidx.lifecycle.Lifecycle;

import app.companions.StatusCompanion;
import app.state.Status;

/** Ordinal lookup tables used by switches over enums. */
public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Sizing the table from values() makes every Lifecycle.Event ordinal a valid index.
        // ON_START maps to case 1 and ON_STOP to case 2.
        int[] eventMap = new int[Lifecycle.Event.values().length];
        // Each try catches NoSuchFieldError, so a constant missing at runtime leaves its slot at 0
        // instead of failing class initialisation.
        try {
            eventMap[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventMap[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = eventMap;
        // Status slots are set by fixed positions: position 2 gets case 1 and position 1 gets case
        // 2.
        int[] statusMap = new int[Status.values().length];
        try {
            statusMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            StatusCompanion companion = Status.Companion;
            statusMap[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
