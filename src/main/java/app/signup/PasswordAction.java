/*
 * Runs one of four signup actions on a UsernameSignupViewModel when invoked, always returning
 * Unit. Type 0 submits. Type 1 hands null to the navigation manager's runOnMain. Type 2 navigates
 * to the reset-password route. Any other type sets the signup state flow to LoadDone.
 */
package app.signup;

import app.email.ResetPasswordScreen;
import app.filter.NavigationManager;
import app.workout2.LoadDone;
import app.session.CollectionUtils;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PasswordAction implements Function0 {
    public final UsernameSignupViewModel viewModel;
    public final int type;

    public PasswordAction(UsernameSignupViewModel viewModel, int i) {
        this.type = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        UsernameSignupViewModel usernameSignupViewModel = this.viewModel;
        switch (i) {
            case 0:
                usernameSignupViewModel.onSubmit();
                return unit;
            case 1:
                usernameSignupViewModel.getNavigationManager().runOnMain(null);
                return unit;
            case 2:
                // For example, a current email value of x gives the route /resetPassword/x.
                NavigationManager navigator = usernameSignupViewModel.getNavigationManager();
                // Loads the reset-password destination before navigating to it.
                ResetPasswordScreen destination = ResetPasswordScreen.INSTANCE;
                // The route is the reset-password prefix followed by the e-mail address entered.
                navigator.navigate("/resetPassword/".concat(CollectionUtils.INSTANCE.getCurrentEmail()));
                return unit;
            default:
                MutableStateFlow owner = usernameSignupViewModel.getSignupState();
                // Setting the flow value publishes LoadDone to its current collectors.
                owner.setValue(LoadDone.INSTANCE);
                return unit;
        }
    }
}
