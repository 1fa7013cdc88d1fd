/*
 * Composable callback that renders one of three tracker views for the stored
 * WorkoutDetailsViewModel, chosen by kind: 0 shows showTrackerSection, 1 shows showTrackerScreen,
 * and any other value shows showTurnOffDialog.
 */
package app.compose4;

import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.tracker.TrackerScreenKt;
import core.Unit;
import functions.Function2;

public final class OverlayInvoker implements Function2 {
    public final int kind;
    /**
     * View model handed to whichever screen function kind selects.
     */
    public final WorkoutDetailsViewModel owner;

    public OverlayInvoker(WorkoutDetailsViewModel workoutDetailsViewModel, int i, int kind) {
        this.kind = kind;
        this.owner = workoutDetailsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Any value other than 0 and 1, negatives included, reaches showTurnOffDialog. Every
        // branch passes ComposerUtils.updateChangedFlags(1) in place of the incoming integer.
        switch (i) {
            case 0:
                int changedFlags = ComposerUtils.updateChangedFlags(1);
                TrackerScreenKt.showTrackerSection(this.owner, composer, changedFlags);
                break;
            case 1:
                int changedFlags2 = ComposerUtils.updateChangedFlags(1);
                TrackerScreenKt.showTrackerScreen(this.owner, composer, changedFlags2);
                break;
            default:
                int changedFlags3 = ComposerUtils.updateChangedFlags(1);
                TrackerScreenKt.showTurnOffDialog(this.owner, composer, changedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
