/*
 * Resume state for AccountSessionManager.loadBots: invokeSuspend stores the result, sets the sign
 * bit of label and re-enters loadBots with this object.
 */
package app.injection2;

import app.coroutine.Continuation2;

public final class LoadContinuation extends Continuation2 {
    public final AccountSessionManager viewModel;
    public Object result;
    public int label;

    public LoadContinuation(AccountSessionManager viewModel, Continuation2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadBots(this);
    }
}
