package app.onboarding.viewmodel;

import androidx.lifecycle.ViewModelKt;

import ax.Unit;

import app.challenge2.SuspendTaskLambda;

import p00.BuildersKt;

import s00.MutableStateFlow;

import app.workout2.LoadDone;

import qx.Function0;

/**
 * One callback class serves three actions, picked by kind. Any kind other than 0 or 1 falls
 * through to marking loading as done.
 */
public final class ProfileAction implements Function0 {
    public final int kind;
    public final OnboardingViewModel viewModel;

    public ProfileAction(OnboardingViewModel onboardingViewModel, int i) {
        this.kind = i;
        this.viewModel = onboardingViewModel;
    }

    @Override // qx.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                OnboardingViewModel onboardingViewModel = this.viewModel;
                // getClass() here is only a null check: it throws early if the view model is
                // missing, before a coroutine is launched for it.
                onboardingViewModel.getClass();
                // Starts the suspend task in the view model scope, so it is cancelled when the
                // view model is cleared.
                BuildersKt.y(ViewModelKt.getViewModelScope(onboardingViewModel), null, null, new SuspendTaskLambda(onboardingViewModel, null, 11), 3);
                break;
            case 1:
                this.viewModel.navigationManager.e(null);
                break;
            default:
                MutableStateFlow stateFlow = this.viewModel.loadingState;
                stateFlow.getClass();
                // Stores LoadDone into the loading state flow, which ends the loading phase for
                // collectors.
                stateFlow.l(null, LoadDone.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
