/*
 * Adapts two WorkoutStatsPlayerState values and a SessionStore to a two-argument composable
 * lambda. It draws WorkoutStatsUiKt.TotalsSection with them and the Composer passed in, then
 * returns Unit.INSTANCE.
 */
package app.screen2;

import app.animation.SessionStore;

import app.ui3.WorkoutStatsUiKt;

import app.workout2.WorkoutStatsPlayerState;

import ax.Unit;

import app.runtime.Composer;

import qx.Function2;

public final class ScreenInvokeAction implements Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    public final WorkoutStatsPlayerState first;
    public final WorkoutStatsPlayerState second;
    public final SessionStore owner;

    public ScreenInvokeAction(WorkoutStatsPlayerState workoutStatsPlayerState, WorkoutStatsPlayerState workoutStatsPlayerState2, SessionStore sessionStore, int i, int variant) {
        this.variant = variant;
        this.first = workoutStatsPlayerState;
        this.second = workoutStatsPlayerState2;
        this.owner = sessionStore;
    }

    /**
     * All three branches (0, 1 and any other value) make the identical call with first, second,
     * owner and a flags value from c1.b_2.D(73). The variant therefore has no effect on what is
     * drawn, and changedFlags is never read.
     */
    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                WorkoutStatsUiKt.TotalsSection(this.first, this.second, this.owner, composer, c1.b_2.D(73));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                WorkoutStatsUiKt.TotalsSection(this.first, this.second, this.owner, composer2, c1.b_2.D(73));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                WorkoutStatsUiKt.TotalsSection(this.first, this.second, this.owner, composer3, c1.b_2.D(73));
                return Unit.INSTANCE;
        }
    }
}
