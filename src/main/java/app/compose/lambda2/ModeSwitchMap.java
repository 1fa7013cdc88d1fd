/*
 * Builds an int array once, at class load, indexed by SessionEventHandler ordinal, whose entries
 * give small case numbers.
 */
package app.compose.lambda2;

import session.SessionEventHandler;

// Ordinal lookup table for switches over SessionEventHandler
public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$session$SessionEventHandler;

    static {
        // The array is sized to the constant count; ordinals 0, 1 and 2 map to 1, 2 and 3, and any
        // further ordinal stays 0.
        int[] map = new int[SessionEventHandler.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            map[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$session$SessionEventHandler = map;
    }
}
