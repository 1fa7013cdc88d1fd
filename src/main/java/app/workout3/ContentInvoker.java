/*
 * Draws one of two ComposeScreens entries for a WorkoutViewModel, chosen by the stored mode.
 */
package app.workout3;

import ax.Unit;

import app.profile4.ComposeScreens;

import app.runtime.Composer;

import qx.Function2;

public final class ContentInvoker implements Function2 {
    public final int mode;
    public final WorkoutViewModel owner;

    public ContentInvoker(WorkoutViewModel workoutViewModel, int i, int i2) {
        this.mode = i2;
        this.owner = workoutViewModel;
    }

    @Override // qx.Function2
    public Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Mode 0 draws ComposeScreens.Content; any other value, negative included, draws
        // AlternateContent. Both pass the flags c1.b_2.D(1).
        switch (mode) {
            case 0:
                {
                    int i = c1.b_2.D(1);
                    ComposeScreens.Content(this.owner, composer, i);
                    break;
                }
            default:
                {
                    int i = c1.b_2.D(1);
                    ComposeScreens.AlternateContent(this.owner, composer, i);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
