/*
 * Lists the hardware a workout can be set up with, each constant carrying a lowercase string key,
 * and groups the two console variants together.
 */
package app.console.setup;

import java.util.Set;

import kotlin.enums.EnumEntries;

public enum HardwareType {
    NONE("none"),
    CONSOLE_TV("console_tv"),
    CONSOLE_MOBILE("console_mobile"),
    CLASSIC_TRACKERS("classic_trackers"),
    NO_HARDWARE("no_hardware");

    private static final EnumEntries $ENTRIES;
    public static final HardwareTypeCompanion Companion;
    private static final Set<HardwareType> consoleOptions;
    private final String key;

    static {
        $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
        Companion = new HardwareTypeCompanion();
        // The set is built after the constants exist, so it holds the real CONSOLE_TV and
        // CONSOLE_MOBILE; isConsole is true for those two only, and NONE, CLASSIC_TRACKERS and
        // NO_HARDWARE give false.
        consoleOptions = kotlin.collections.SetsKt.setOf(new HardwareType[]{HardwareType.CONSOLE_TV, HardwareType.CONSOLE_MOBILE});
    }

    private HardwareType(String key) {
        this.key = key;
    }

    /** The console with the phone as its screen, under the name the live workout's setup gives it. */
    public static final HardwareType CONSOLE_PHONE = CONSOLE_MOBILE;

    public static boolean isConsole(HardwareType type) {
        return consoleOptions.contains(type);
    }

    public static final Set getConsoleOptions() {
        return consoleOptions;
    }

    public final String getKey() {
        return this.key;
    }
}
