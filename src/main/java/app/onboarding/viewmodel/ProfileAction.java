/*
 * Runs one of three onboarding view-model actions as a no-argument callback, picked by kind: 0
 * submits the gender, 1 asks the navigation manager to run on the main thread, and any other value
 * marks loading as done.
 */
package app.onboarding.viewmodel;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.workout2.LoadDone;

import kotlin.jvm.functions.Function0;

public final class ProfileAction implements Function0 {
    public final int kind;
    public final OnboardingViewModel viewModel;

    /**
     * The view model comes first here but kind is assigned first; the two stay fixed for the
     * callback's life.
     */
    public ProfileAction(OnboardingViewModel onboardingViewModel, int i) {
        this.kind = i;
        this.viewModel = onboardingViewModel;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                OnboardingViewModel onboardingViewModel = this.viewModel;
                // getClass() throws NullPointerException on a null view model, so a missing model
                // fails here before submitGender runs.
                onboardingViewModel.getClass();
                onboardingViewModel.submitGender();
                break;
            case 1:
                // Passes null to runOnMain, so whatever that call runs must accept no payload.
                this.viewModel.getNavigationManager().runOnMain(null);
                break;
            default:
                // Any kind other than 0 or 1 lands here, so a mistyped kind sets the loading state
                // to done rather than failing.
                MutableStateFlow stateFlow = this.viewModel.getLoadingState();
                stateFlow.getClass();
                stateFlow.setValue(LoadDone.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
