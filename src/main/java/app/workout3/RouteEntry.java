/*
 * Immutable holder pairing a label and an enabled flag with a SegmentsTarget.
 */
package app.workout3;

public final class RouteEntry {
    public final String label;
    public final boolean enabled;
    public final SegmentsTarget target;

    public RouteEntry(String str, boolean z, SegmentsTarget e0_2Var) {
        this.label = str;
        this.enabled = z;
        this.target = e0_2Var;
    }
}
