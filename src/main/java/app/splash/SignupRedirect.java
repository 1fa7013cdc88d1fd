/*
 * Packs two startup actions into one zero-argument callback over StartupViewModel. Variant 0
 * chooses where the app goes after startup based on two flags. Any other variant launches
 * MultiStateSuspendLambda on the scope that r0_2.g returns for the view model.
 */
package app.splash;

import androidx.lifecycle.r0_2;

import app.filter.NavigationManager;
import app.flow.MultiStateSuspendLambda;
import app.welcome.WelcomePage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import navigation2.NavigationKt;

import signup.SignupUsernameScreen;

public final class SignupRedirect implements Function0 {
    public final int variant;
    public final StartupViewModel viewModel;

    public SignupRedirect(StartupViewModel startupViewModel, int i) {
        this.variant = i;
        this.viewModel = startupViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Unit unit = Unit.INSTANCE;
                StartupViewModel startupViewModel = this.viewModel;

                // Without splashShown the app goes to /welcome. With it, a set navigated flag
                // selects deep-link resolution through deepLinkResolver, and a clear one sends the
                // app to /userNameSignup.
                if (startupViewModel.splashShown) {
                    NavigationManager navigationManager = startupViewModel.navigationManager;
                    if (startupViewModel.navigated) {
                        NavigationKt.resolveDeepLink(startupViewModel.deepLinkResolver, navigationManager);
                    } else {
                        SignupUsernameScreen signupUsernameScreen = SignupUsernameScreen.INSTANCE;
                        NavigationManager.navigate$default(navigationManager, "/userNameSignup", null, 60);
                    }
                } else {
                    WelcomePage welcomePage = WelcomePage.INSTANCE;
                    NavigationManager.navigate$default(startupViewModel.navigationManager, "/welcome", null, 60);
                }
                return unit;
            default:
                Unit unit2 = Unit.INSTANCE;
                StartupViewModel startupViewModel2 = this.viewModel;
                p00.d0_2.y(r0_2.g(startupViewModel2), null, null, new MultiStateSuspendLambda(startupViewModel2, null, 7), 3);
                return unit2;
        }
    }
}
