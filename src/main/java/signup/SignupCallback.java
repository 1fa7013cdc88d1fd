/*
 * Turns one of three UsernameViewModel actions into a no-argument callback chosen by arity: 0 runs
 * onDoneClicked, 1 pops the back stack, and any other value sets the check result flow to
 * LoadDone.
 */
package signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.workout2.LoadDone;

public final class SignupCallback implements Function0 {
    public final int arity;
    public final UsernameViewModel viewModel;

    public SignupCallback(UsernameViewModel viewModel, int arity) {
        this.arity = arity;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (arity) {
            case 0:
                viewModel.onDoneClicked();
                break;
            case 1:
                viewModel.getNavigationManager().popBackStack(null);
                break;
            default:
                {
                    // Setting the flow's value passes LoadDone to its collectors, but setting it
                    // again while it already holds LoadDone emits nothing new.
                    MutableStateFlow loadState = viewModel.getCheckResult();
                    loadState.setValue(LoadDone.INSTANCE);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
