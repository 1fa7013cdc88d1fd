/*
 * Action on a WorkoutViewModel whose effect depends on the stored mode.
 */
package app.workout3;

import androidx.lifecycle.r0_2;

import ax.Unit;

import p00.d0_2;

import dalmevio.PunchToStartCoroutine;

import qx.Function0;

public final class ScopeAction implements Function0 {
    public final int mode;
    public final WorkoutViewModel owner;

    public ScopeAction(WorkoutViewModel workoutViewModel, int i) {
        this.mode = i;
        this.owner = workoutViewModel;
    }

    @Override // qx.Function0
    public Object invoke() {
        // Mode 0 calls the owner's navigationManager.e with null; every other mode passes a new
        // PunchToStartCoroutine for the owner, together with r0_2.g(owner), to d0_2.y.
        switch (this.mode) {
            case 0:
                this.owner.navigationManager.e(null);
                break;
            default:
                WorkoutViewModel workoutViewModel = this.owner;
                d0_2.y(r0_2.g(workoutViewModel), null, null, new PunchToStartCoroutine(workoutViewModel, null, 2), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
