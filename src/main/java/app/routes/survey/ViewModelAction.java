/*
 * Turns a survey summary view model into no-argument actions. One path marks the view model as
 * loading and launches an OnboardingCoroutine in the view model's scope on
 * MainDispatchers.IMMEDIATE. The other path calls the navigator's goBack with null. Either way the
 * call returns Unit right after the launch or the navigation call.
 */
package app.routes.survey;

import androidx.lifecycle.r0_2;

import app.onboarding3.OnboardingCoroutine;

import kotlin.Unit;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

import viewmodel.ScopeHolder;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineDispatcher;
import dispatch.MainDispatchers;

/**
 * Kind 0 submits; any other kind goes back.
 */
public final class ViewModelAction implements Function0 {
    public final int kind;
    public final SurveySummaryViewModel viewModel;

    public ViewModelAction(SurveySummaryViewModel surveySummaryViewModel, int i) {
        kind = i;
        viewModel = surveySummaryViewModel;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        SurveySummaryViewModel surveySummaryViewModel = viewModel;
        switch (i) {
            case 0:
                // Loading is set on the calling thread before the launch, so it is already true
                // when the coroutine is started.
                surveySummaryViewModel.isLoading.setValue(Boolean.TRUE);
                ScopeHolder scopeHolderG = r0_2.g(surveySummaryViewModel);
                CoroutineDispatcher defaultIoScheduler = Dispatchers.getIO();
                CoroutineLauncher.launch(scopeHolderG, MainDispatchers.IMMEDIATE, null, new OnboardingCoroutine(surveySummaryViewModel, null, 23), 2);
                break;
            default:
                // Any kind other than 0, such as 1 or -1, takes this branch.
                surveySummaryViewModel.navigator.goBack(null);
                break;
        }
        return unit;
    }
}
