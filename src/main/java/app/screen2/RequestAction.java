/*
 * Captures the arguments of one WorkoutStatsUiKt.StatRow call (key, value, label, duration,
 * session store and flags). It replays them when invoked as a composable lambda with a Composer
 * and returns Unit.INSTANCE.
 */
package app.screen2;

import app.animation.SessionStore;

import app.ui3.WorkoutStatsUiKt;

import ax.Unit;

import app.runtime.Composer;

import qx.Function2;

public final class RequestAction implements Function2 {
    public final long duration;
    public final int flags;
    public final String key;
    public final String label;
    public final SessionStore owner;
    public final String value;

    public RequestAction(String key, String value, String label, long duration, SessionStore sessionStore, int flags) {
        this.key = key;
        this.value = value;
        this.label = label;
        this.duration = duration;
        this.owner = sessionStore;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        Composer composer = (Composer) obj;
        // The stored flags get bit 1 set before going to c1.b_2.D, so flags 6 becomes 7 while 1 or
        // 7 stay as they are. changedFlags is not read.
        int changed = c1.b_2.D(this.flags | 1);
        String str = this.key;
        String str2 = this.value;
        WorkoutStatsUiKt.StatRow(str, str2, this.label, this.duration, this.owner, composer, changed);
        return Unit.INSTANCE;
    }
}
