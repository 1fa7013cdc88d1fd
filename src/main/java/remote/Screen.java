/*
 * An enum of app screens, each carrying a fixed string key returned by getKey. A key is not always
 * derived from its constant's name.
 */
package remote;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum Screen {
    WELCOME("welcome"),
    LAUNCH("launch"),
    SETUP_INTRO("setupIntro"),
    NETWORK_SETUP("networkSetup"),
    /**
     * This key does not follow from the constant name, and PRO_WORKOUT below uses the short key
     * "pro".
     */
    WORKOUT_SETUP("talbeRex"),
    VIDEO_PLAYER("videoPlayer"),
    LIVE_WORKOUT("liveWorkout"),
    PUNCH_TO_START("punchToStart"),
    POST_WORKOUT("postWorkout"),
    PRO_WORKOUT("pro");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final ScreenCompanion Companion = new ScreenCompanion();
    private final String key;

    Screen(String str) {
        this.key = str;
    }

    public final String getKey() {
        return this.key;
    }
}
