/*
 * Holds the suspension state of ActivationViewModel.showUnpaidStatus; on resume it stores the
 * result, sets the top bit of state and re-enters that method with null as its middle argument and
 * itself as the continuation.
 */
package app.account;

import hx.ContinuationImpl;

public final class LoginContinuation extends ContinuationImpl {
    public Integer count;
    public final ActivationViewModel host;
    public Object result;
    public int state;

    public LoginContinuation(ActivationViewModel activationViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.host = activationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed for the suspend state machine.
        this.state |= Integer.MIN_VALUE;
        return ActivationViewModel.showUnpaidStatus(this.host, null, this);
    }
}
