/*
 * Zero-argument callback bound to a BrideLixViewModel, with its action fixed by kind at
 * construction. Kind 0 navigates to "/onboardingDashboard"; every other kind launches a suspend
 * task in the view model's coroutine scope. Each call returns Unit.
 */
package app.bridelix;

import androidx.lifecycle.ViewModelKt;

import app.challenge2.SuspendTaskLambda;
import app.dispatch2.DispatchTask;
import app.filter.NavigationManager;
import app.onboarding.OnboardingDashboardConfig;

import coroutines.CoroutineLauncher;

import functions.Function0;

import stdlib.Unit;

public final class DashboardLauncher implements Function0 {
    public final int kind;
    public final BrideLixViewModel owner;

    /**
     * Takes the view model first and kind second, the reverse of ActionHandler's argument order.
     */
    public DashboardLauncher(BrideLixViewModel brideLixViewModel, int i) {
        this.kind = i;
        this.owner = brideLixViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        BrideLixViewModel brideLixViewModel = this.owner;
        switch (i) {
            case 0:
                NavigationManager navigationManager = brideLixViewModel.getNavigationManager();
                // reads the dashboard route so its class is loaded before navigating
                OnboardingDashboardConfig dashboardConfig = OnboardingDashboardConfig.instance;
                // Queues the navigation task on the navigation manager's main handler instead of
                // navigating inline, so it runs when that handler processes it.
                navigationManager.getMainHandler().post(new DispatchTask(19, navigationManager, "/onboardingDashboard"));
                return unit;
            default:
                brideLixViewModel.getClass();
                // Launched in viewModelScope, so the task is tied to the view model's lifetime and
                // cancelled when the view model is cleared.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(brideLixViewModel), null, null, new SuspendTaskLambda(brideLixViewModel, null, 26), 3);
                return unit;
        }
    }
}
