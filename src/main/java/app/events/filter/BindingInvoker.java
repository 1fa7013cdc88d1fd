/*
 * Two-argument Compose callback that redraws one of four composables for the stored view model,
 * chosen by kind. Each call sets the lowest bit of the saved changed flags before passing them
 * through updateChangedFlags, so the composable is run again with its own recorded state. The
 * second argument is ignored.
 */
package app.events.filter;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.strikes.TrackerScreens;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class BindingInvoker implements Function2 {
    public final TrackerGameContract viewModel;
    public final int kind;
    public final int flags;

    public BindingInvoker(TrackerGameContract viewModel, int flags, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        int updatedFlags;
        switch (kind) {
            case 0:
                // OR-ing in 1 keeps every bit saved at construction and adds the force bit; for
                // flags 6 the input becomes 7.
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                GameScreenContent.ProgressBackdrop(this.viewModel, composer, updatedFlags);
                break;
            case 1:
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TrackerScreens.showCountdown(this.viewModel, composer, updatedFlags);
                break;
            case 2:
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TrackerScreens.showResultDetails(this.viewModel, composer, updatedFlags);
                break;
            // Kind 3 and any other unknown code show the tracker content.
            default:
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TrackerScreens.showTrackerContent(this.viewModel, composer, updatedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
