/*
 * Fixed size constants for the zone display, reached through one shared instance; each accessor
 * returns a literal, so changing one changes every caller.
 */
package app.zenvetia;

public final class ZoneDimensions {
    /**
     * Eager singleton; the class holds no state.
     */
    public static final ZoneDimensions instance = new ZoneDimensions();

    public final int spacingSmall() {
        return 12;
    }

    public final int spacingMedium() {
        return 16;
    }

    public final int spacingLarge() {
        return 48;
    }

    public final int strokeSmall() {
        return 2;
    }

    public final int strokeLarge() {
        return 3;
    }

    public final int iconSmall() {
        return 23;
    }

    public final int iconLarge() {
        return 24;
    }

    public final int gaugeWidth() {
        return 140;
    }

    public final int gaugeSteps() {
        return 4;
    }
}
