/*
 * A no-argument callback whose mode selects one birthday-profile action. Mode 0, and any mode
 * above 2, validates the birthday and launches an OnboardingCoroutine in the view model's scope
 * when a date comes back. Mode 1 moves the load state to LoadDone, and mode 2 asks the navigation
 * manager to navigate with null. Every path returns Unit.INSTANCE.
 */
package app.profile4;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import java.time.LocalDate;

import app.onboarding3.OnboardingCoroutine;

import coroutines.CoroutineLauncher;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.workout2.LoadDone;

import kotlin.jvm.functions.Function0;

public final class BirthdayLoader implements Function0 {
    public final int mode;
    public final BirthdayProfileViewModel model;

    public BirthdayLoader(BirthdayProfileViewModel viewModel, int mode) {
        this.mode = mode;
        this.model = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                BirthdayProfileViewModel model = this.model;
                // validateBirthday(true) returns null for a date it rejects, and then no coroutine
                // is started.
                LocalDate date = model.validateBirthday(true);
                if (date != null) {
                    // The coroutine receives both the view model and the validated date, so it
                    // works on the value that was checked here.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, null,
                            new OnboardingCoroutine(model, date, null, 27), 3);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MutableStateFlow loadState = this.model.loadState;
                // getClass is called only so that a null loadState field throws a
                // NullPointerException before compareAndSet runs.
                loadState.getClass();
                // The swap happens only if the state is still null: a null state becomes LoadDone,
                // and any other value stays as it is.
                loadState.compareAndSet(null, LoadDone.INSTANCE);
                break;
            }
            case 2: {
                this.model.navigationManager.navigate(null);
                break;
            }
            default: {
                BirthdayProfileViewModel model = this.model;
                // Mode values other than 0, 1 and 2 take the same validate-then-launch steps as
                // mode 0.
                LocalDate date = model.validateBirthday(true);
                if (date != null) {
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, null,
                            new OnboardingCoroutine(model, date, null, 27), 3);
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
