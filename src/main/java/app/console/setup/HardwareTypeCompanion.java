/*
 * Decides whether a hardware type needs trackers: consoles and the classic trackers do.
 */
package app.console.setup;

/** HardwareType's companion object: HardwareSelectionAction asks it whether a choice uses trackers. */
public final class HardwareTypeCompanion {
    /**
     * Written new from its caller (the four-trackers rule for kick workouts): a console or the classic
     * trackers use trackers; no hardware, or none chosen, does not.
     */
    public static boolean requiresTrackers(HardwareType type) {
        // True when isConsole accepts the type or the type is exactly CLASSIC_TRACKERS; any other
        // type gives false.
        return HardwareType.isConsole(type) || type == HardwareType.CLASSIC_TRACKERS;
    }
}
