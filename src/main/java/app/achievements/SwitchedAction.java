/*
 * Wraps five AchievementsViewModel actions as one no-argument function chosen by kind: close the
 * screen, call the navigation manager's runOnMain with null, launch a ProfileSuspendLambda in the
 * view-model scope, or set the earned filter to false or to true.
 */
package app.achievements;

import androidx.lifecycle.ViewModelKt;

import ax.Unit;

import p00.CoroutineLauncher;

import qx.Function0;

import s00.MutableStateFlow;

public final class SwitchedAction implements Function0 {
    public final int kind;
    public final AchievementsViewModel owner;

    public SwitchedAction(AchievementsViewModel achievementsViewModel, int i) {
        this.kind = i;
        this.owner = achievementsViewModel;
    }

    @Override // qx.Function0
    public final Object invoke() {
        // Kinds 0 to 3 are matched explicitly; any other value, 4 included, sets earned to true.
        switch (this.kind) {
            case 0:
                this.owner.onClose();
                break;
            case 1:
                AchievementsViewModel achievementsViewModel = this.owner;
                achievementsViewModel.navigationManager.runOnMain(null);
                break;
            case 2:
                AchievementsViewModel achievementsViewModel2 = this.owner;
                achievementsViewModel2.getClass();
                // Starts the lambda in the view model's scope and returns Unit without waiting for
                // it to finish.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(achievementsViewModel2), null, null, new ProfileSuspendLambda(achievementsViewModel2, null, 4), 3);
                break;
            case 3:
                MutableStateFlow<Boolean> mutableStateFlow = this.owner.earned;
                Boolean bool = Boolean.FALSE;
                // getClass() only forces a NullPointerException if the flow is null, before
                // setValue runs.
                mutableStateFlow.getClass();
                mutableStateFlow.setValue(bool);
                break;
            default:
                MutableStateFlow<Boolean> mutableStateFlow2 = this.owner.earned;
                Boolean bool2 = Boolean.TRUE;
                mutableStateFlow2.getClass();
                mutableStateFlow2.setValue(bool2);
                break;
        }
        return Unit.INSTANCE;
    }
}
