/*
 * Coroutine continuation for SubscriptionCollector.collectTimer. On resumption it stores the
 * result, sets the sign bit of label and calls collectTimer again, passing itself.
 */
package app.path;

import continuations.Continuation2;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final SubscriptionCollector owner;

    public ResumeContinuation(SubscriptionCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Passes null as the first argument; the state needed to continue is carried in this
        // object.
        return owner.collectTimer( null, this);
    }
}
