/*
 * Resuming re-enters checkNameAvailable on the stored view model, passing this object as its
 * continuation.
 */
package app.signup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for the suspending name availability check.
public final class PasswordSuspendState extends ContinuationImpl {
    public Object result;
    public int label;
    public final UsernameSignupViewModel viewModel;

    public PasswordSuspendState(UsernameSignupViewModel usernameSignupViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = usernameSignupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this object as the resumed continuation, which the
        // suspend function can test for so that it reuses it rather than wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        UsernameSignupViewModel usernameSignupViewModel = this.viewModel;
        return UsernameSignupViewModel.checkNameAvailable(usernameSignupViewModel, this);
    }
}
