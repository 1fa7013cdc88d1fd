/*
 * Turns one of four player-screen actions on a LiveWorkoutViewModel into a no-argument callback
 * that returns Unit; the action number is fixed at construction.
 */
package app.dialogs;

import app.core.UnitValue;
import app.flow.ObservableState;
import app.functions.Callback0;
import app.heartrate.HrmSetupViewModel;
import app.tracking.SessionTracker;

public final class PlayerActionCallback implements Callback0 {
    public final int action;
    public final LiveWorkoutViewModel viewModel;

    public PlayerActionCallback(LiveWorkoutViewModel liveWorkoutViewModel, int i) {
        this.action = i;
        this.viewModel = liveWorkoutViewModel;
    }

    @Override
    public final Object invoke() {
        // Actions 0 and 1 do the same work in the same order: cancel the heart-rate scan job,
        // reset the setup state, then reset the session tracker. Action 2 toggles the controls
        // holder, and any other number, such as 3, sets the exit-requested state to TRUE.
        switch (this.action) {
            case 0:
                LiveWorkoutViewModel liveWorkoutViewModel = this.viewModel;
                HrmSetupViewModel hrmSetupViewModel = liveWorkoutViewModel.hrmSetup;
                hrmSetupViewModel.scanJob.cancel();
                hrmSetupViewModel.resetState();
                ((SessionTracker) liveWorkoutViewModel.sessionHolder.tracker).reset();
                break;
            case 1:
                LiveWorkoutViewModel liveWorkoutViewModel2 = this.viewModel;
                HrmSetupViewModel hrmSetupViewModel2 = liveWorkoutViewModel2.hrmSetup;
                hrmSetupViewModel2.scanJob.cancel();
                hrmSetupViewModel2.resetState();
                ((SessionTracker) liveWorkoutViewModel2.sessionHolder.tracker).reset();
                break;
            case 2:
                this.viewModel.controlsHolder.toggle();
                break;
            default:
                ObservableState exitRequested = this.viewModel.exitRequested;
                exitRequested.update(null, Boolean.TRUE);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
