/*
 * Resume state for ProfileStateHolder.refreshSubscription, with a flow slot kept across a
 * suspension.
 */
package app.injection2;

import app.coroutine.Continuation2;
import app.flow.MutableStateFlow;

public final class LoadStateContinuation extends Continuation2 {
    public final ProfileStateHolder repository;
    public MutableStateFlow flow;
    public Object result;
    public int label;

    public LoadStateContinuation(ProfileStateHolder repository, Continuation2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks re-entry before refreshSubscription is called again with
        // this same object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.refreshSubscription(this);
    }
}
