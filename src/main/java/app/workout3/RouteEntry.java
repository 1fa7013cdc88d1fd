package app.workout3;

import f8.e0_2;

/**
 * Immutable holder pairing a label and enabled flag with a navigation target.
 */
public final class RouteEntry {
    public final String label;
    public final boolean enabled;
    public final e0_2 target;

    public RouteEntry(String str, boolean z, e0_2 e0_2Var) {
        this.label = str;
        this.enabled = z;
        this.target = e0_2Var;
    }
}
