/*
 * Two-argument Compose callback that draws one of eight tracker screens for the stored contract,
 * chosen by the kind fixed at construction. Unlike BindingInvoker it keeps no flags: every call
 * passes updateChangedFlags(1), the force bit alone, whatever flags value was given to the
 * constructor. The second argument is ignored and the result is always Unit.
 */
package app.events.filter;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.strikes.TrackerScreens;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TrackerBinder implements Function2 {
    public final TrackerGameContract receiver;
    public final int kind;

    /**
     * The flags argument is accepted but not stored, so it has no effect on later calls.
     */
    public TrackerBinder(TrackerGameContract trackerGameContract, int flags, int kind) {
        this.kind = kind;
        this.receiver = trackerGameContract;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        int updatedFlags;
        switch (kind) {
            case 0:
                // Starts from 1 alone, so the screen receives only the force bit and none of the
                // caller's change bits.
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                GameScreenContentKt.GameStateScreen(this.receiver, composer, updatedFlags);
                break;
            case 1:
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                TrackerScreens.showPauseResume(this.receiver, composer, updatedFlags);
                break;
            case 2:
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                TrackerScreens.showHowToPlay(this.receiver, composer, updatedFlags);
                break;
            case 3:
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                TrackerScreens.showGoalScreen(this.receiver, composer, updatedFlags);
                break;
            case 4:
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                TrackerScreens.showChooseBrideLix(this.receiver, composer, updatedFlags);
                break;
            case 5:
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                TrackerScreens.showStartInstructions(this.receiver, composer, updatedFlags);
                break;
            case 6:
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                TrackerScreens.showStrikeScreen(this.receiver, composer, updatedFlags);
                break;
            // Kind 7 and any code outside 0 to 6 land here and show the tracker panel.
            default:
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                TrackerScreens.showTrackerPanel(this.receiver, composer, updatedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
