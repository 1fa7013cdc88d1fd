/*
 * Resume state for AccountSessionManager.persistSession: invokeSuspend stores the result, sets the
 * sign bit of label and re-enters the static persistSession with the view model and this object.
 */
package app.injection2;

import app.coroutine.Continuation2;

public final class RefreshContinuation extends Continuation2 {
    public final AccountSessionManager viewModel;
    public Object result;
    public int label;

    public RefreshContinuation(AccountSessionManager viewModel, Continuation2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AccountSessionManager.persistSession(this.viewModel, this);
    }
}
