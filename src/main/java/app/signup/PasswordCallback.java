/*
 * Composable lambda that renders either the forgot-password screen (type 0) or the username form
 * (any other type) for its UsernameSignupViewModel. It passes fixed changed flags and returns
 * Unit.
 */
package app.signup;

import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.PersonalizationComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PasswordCallback implements Function2 {
    public final int type;
    public final UsernameSignupViewModel viewModel;

    /**
     * The type comes from the second int; the first int is not kept.
     */
    public PasswordCallback(UsernameSignupViewModel usernameSignupViewModel, int i, int i2) {
        this.type = i2;
        this.viewModel = usernameSignupViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        UsernameSignupViewModel usernameSignupViewModel = this.viewModel;
        // Both branches receive the same view model; only the composable called differs.
        switch (i) {
            case 0:
                PersonalizationComposables.ForgotPasswordScreen(usernameSignupViewModel, composer, ComposerUtils.updateChangedFlags(1));
                break;
            default:
                PersonalizationComposables.UsernameForm(usernameSignupViewModel, composer, ComposerUtils.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
