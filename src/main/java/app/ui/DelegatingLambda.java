/*
 * Composable callback that draws one of two buttons, chosen by kind. Kind 0 calls
 * StationExtKt.StationButton with the receiver as a q modifier. Any other kind calls
 * WorkoutPathScreens.DrillInfoButton with the receiver as a DrillInfoCompanion. Both pass the
 * stored scale and action through.
 */
package app.ui;

import app.path.WorkoutPathScreens;
import app.station.StationExtKt;
import app.workout.state.DrillInfoCompanion;

import ax.Unit;

import app.runtime.Composer;

import o1.q;

import qx.Function0;
import qx.Function2;

public final class DelegatingLambda implements Function2 {
    public final /* synthetic */ int kind;
    /**
     * The receiver's type must match kind, because invoke casts it without a check; a mismatch
     * throws ClassCastException.
     */
    public final /* synthetic */ Object receiver;
    public final /* synthetic */ float scale;
    public final /* synthetic */ Function0 action;
    public /* synthetic */ DelegatingLambda(Object receiver, float scale, Function0 action, int n, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.scale = scale;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0: {
                q modifier = (q)this.receiver;
                Composer composer = (Composer)composerArg;
                StationExtKt.StationButton(modifier, this.scale, this.action, composer, c1.b_2.D(49));
                break;
            }
            default: {
                DrillInfoCompanion drillInfoCompanion = (DrillInfoCompanion)this.receiver;
                Composer composer = (Composer)composerArg;
                WorkoutPathScreens.DrillInfoButton(drillInfoCompanion, this.scale, this.action, composer, c1.b_2.D(9));
            }
        }
        // Returns Unit.INSTANCE whichever button was drawn.
        return Unit.INSTANCE;
    }
}
