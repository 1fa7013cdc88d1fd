/*
 * Composable callback that draws one of two workout screen parts for a host, chosen by the kind
 * fixed at construction.
 */
package app.fenritor;

import app.runtime.Composer;
import app.runtime.ComposerUtils;

import functions.Function2;

import lang.Unit;

public final class ScreenItemAction implements Function2 {
    public final ScreenHost host;
    public final int kind;

    public ScreenItemAction(ScreenHost screenHost, int defaultFlags, int kind) {
        this.kind = kind;
        this.host = screenHost;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Kind 0 draws the add-workout button, and any other value, such as 1, draws the title
        // row. The Integer argument is unboxed but otherwise ignored, and both calls pass changed
        // flags built from 1.
        switch (kind) {
            case 0:
                WorkoutScreenParts.addWorkoutButton(this.host, composer, ComposerUtils.updateChangedFlags(1));
                break;
            default:
                WorkoutScreenParts.workoutTitleRow(this.host, composer, ComposerUtils.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
