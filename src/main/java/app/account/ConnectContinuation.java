/*
 * Holds the suspension state of ActivationViewModel.showAccountUpdated; when resumed, it records
 * the result and calls that method again with itself so it carries on from where it stopped.
 */
package app.account;

import hx.ContinuationImpl;

public final class ConnectContinuation extends ContinuationImpl {
    public final ActivationViewModel host;
    public Object result;
    public int state;

    public ConnectContinuation(ActivationViewModel activationViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.host = activationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed for the suspend state machine.
        this.state |= Integer.MIN_VALUE;
        return ActivationViewModel.showAccountUpdated(this.host, this);
    }
}
