/*
 * Turns five ProgramDetailViewModel operations into one no-argument action chosen by kind: start a
 * ProgramDetailLoader, reset the load state and start a StatefulSuspendLambda, go home and start
 * another loader, clear the busy flag, or go back. Each launch runs in the view model's scope and
 * the action returns Unit without waiting for it.
 */
package app.compose5;

import androidx.lifecycle.ViewModelKt;

import ax.Unit;

import p00.CoroutineLauncher;

import qx.Function0;

import s00.MutableStateFlow;

import app.workout2.IdleState;

import app.callbacks2.StatefulSuspendLambda;

public final class ScreenAction implements Function0 {
    public final int kind;
    public final ProgramDetailViewModel owner;

    public ScreenAction(ProgramDetailViewModel programDetailViewModel, int i) {
        this.kind = i;
        this.owner = programDetailViewModel;
    }

    @Override // qx.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ProgramDetailViewModel programDetailViewModel = this.owner;
                programDetailViewModel.getClass();
                // Kinds 0 and 2 both launch ProgramDetailLoader, but with different trailing int
                // arguments, 2 here and 1 there.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(programDetailViewModel), null, null, new ProgramDetailLoader(programDetailViewModel, null, 2), 3);
                break;
            case 1:
                ProgramDetailViewModel programDetailViewModel2 = this.owner;
                MutableStateFlow<IdleState> mutableStateFlow = programDetailViewModel2.loadState;
                IdleState idleState = IdleState.INSTANCE;
                mutableStateFlow.getClass();
                // loadState is set to IdleState before the launch, so the idle value is in place
                // before anything the launched lambda writes.
                mutableStateFlow.setValue(idleState);
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(programDetailViewModel2), null, null, new StatefulSuspendLambda(programDetailViewModel2, false, null, 8), 3);
                break;
            case 2:
                ProgramDetailViewModel programDetailViewModel3 = this.owner;
                // Navigation home is requested first; the loader launch follows within the same
                // call.
                programDetailViewModel3.navigateHome();
                programDetailViewModel3.getClass();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(programDetailViewModel3), null, null, new ProgramDetailLoader(programDetailViewModel3, null, 1), 3);
                break;
            case 3:
                MutableStateFlow<Boolean> mutableStateFlow2 = this.owner.busyState;
                Boolean bool = Boolean.FALSE;
                mutableStateFlow2.getClass();
                mutableStateFlow2.setValue(bool);
                break;
            default:
                // Any kind above 3 navigates back.
                this.owner.navigateBack();
                break;
        }
        return Unit.INSTANCE;
    }
}
