/*
 * Builds, once in the static initializer, a table that maps SessionState ordinals to case numbers
 * for switch statements. Ordinal 1 maps to 1, ordinal 6 to 2 and ordinal 7 to 3, and every other
 * slot stays 0.
 */
package app.googlefit;

import app.sessions.SessionState;
import app.sessions.SessionStateCompanion;

public abstract class SessionStateMapping {
    public static final int[] $SwitchMap$app$sessions$SessionState;

    static {
        // The table is sized to the number of enum constants. Writing index 7 needs at least eight
        // constants; with fewer, an ArrayIndexOutOfBoundsException is thrown, and the catches
        // below do not cover it.
        int[] map = new int[SessionState.values().length];
        // Ordinals are fixed; reading Companion makes sure the enum class is loaded first.
        try {
            SessionStateCompanion companion = SessionState.Companion;
            map[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SessionStateCompanion companion = SessionState.Companion;
            map[6] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            SessionStateCompanion companion = SessionState.Companion;
            map[7] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$sessions$SessionState = map;
    }
}
