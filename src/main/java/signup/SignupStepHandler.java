/*
 * Wraps one of two Composables dialog calls on a UsernameViewModel as a two-argument composable
 * function: arity 0 shows the settings dialog, and every other value renders the other dialog.
 */
package signup;

import androidx.compose.runtime.Composer;

import app.util2.Composables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignupStepHandler implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int arity = this.arity;
        Composer composer = (Composer) composerArg;
        // The incoming changed argument plays no part; both branches build their flags the same
        // way.
        if (arity == 0) {
            int flags = c1.b_2.D(1);
            Composables.showSettingsDialog(viewModel, composer, flags);
        } else {
            int flags = c1.b_2.D(1);
            Composables.renderDialog(viewModel, composer, flags);
        }
        return Unit.INSTANCE;
    }

    public final int arity;
    public final UsernameViewModel viewModel;

    public SignupStepHandler(UsernameViewModel viewModel, int changed, int arity) {
        this.arity = arity;
        this.viewModel = viewModel;
    }
}
