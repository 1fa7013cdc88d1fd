/*
 * Binds a DrillViewModel and a flags value into a two-argument function. Invoking it with a
 * Composer and an Integer calls one of seven workout-screen functions, picked by the selector,
 * with the stored view model and flags. The Integer argument is cast but its value is ignored.
 */
package app.drill;

import app.core.Unit;
import app.functions.Function2;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.trainer.TrainerScreens;

public final class SwitchInvoker implements Function2 {
    public final int selector;
    public final DrillViewModel target;
    /**
     * Merged into every call as flags | 1, so bit 0 is always set: flags 0 becomes
     * updateChangedFlags(1), and flags 6 becomes updateChangedFlags(7).
     */
    public final int flags;

    public SwitchInvoker(DrillViewModel target, int flags, int selector) {
        this.selector = selector;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int selector = this.selector;
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        switch (selector) {
            case 0:
                    int updated = ComposerUtils.updateChangedFlags(flags | 1);
                    WorkoutScreenKt.workoutContent(target, composer, updated);
                break;
            case 1:
                    updated = ComposerUtils.updateChangedFlags(flags | 1);
                    WorkoutScreenKt.workoutFooter(target, composer, updated);
                break;
            case 2:
                    updated = ComposerUtils.updateChangedFlags(flags | 1);
                    WorkoutScreenKt.sideActionBox(target, composer, updated);
                break;
            case 3:
                    updated = ComposerUtils.updateChangedFlags(flags | 1);
                    WorkoutScreenKt.workoutProgress(target, composer, updated);
                break;
            case 4:
                    updated = ComposerUtils.updateChangedFlags(flags | 1);
                    WorkoutScreenKt.showLoadingIndicator(target, composer, updated);
                break;
            case 5:
                    updated = ComposerUtils.updateChangedFlags(flags | 1);
                    WorkoutScreenKt.skipForwardHint(target, composer, updated);
                break;
            // Takes every selector outside 0–5, negative ones included, and routes it to
            // TrainerScreens instead of WorkoutScreenKt.
            default:
                    updated = ComposerUtils.updateChangedFlags(flags | 1);
                    TrainerScreens.animatedVisibilityBlock(target, composer, updated);
        }
        return Unit.INSTANCE;
    }
}
