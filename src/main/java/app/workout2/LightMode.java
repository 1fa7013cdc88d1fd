/*
 * Re-exports one console light effect as a constant, so callers can set it through this class's
 * name.
 */
package app.workout2;

import lights.LightEffect;

/**
 * Written new: the console light effects under the name the summary's teardown (app/summary/StopPlayerTask.java)
 * sets them by; each is a lights.LightEffect (app.console3.LedModeController.setMode).
 */
public final class LightMode {
    public static final LightEffect STATIC_WHITE = LightEffect.STATIC_WHITE;

    /**
     * The private constructor keeps this a holder of constants that cannot be instantiated.
     */
    private LightMode() {
    }
}
