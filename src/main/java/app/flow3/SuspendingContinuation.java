/*
 * Continuation frame for StateCollector.expand. invokeSuspend stores the resumed result, sets the
 * top bit of label, and calls expand again with this object as its continuation, so expand picks
 * up where it suspended.
 */
package app.flow3;

import app.bottomsheet.StateCollector;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation extends hx.c_2 {
    public Object result;
    public int label;
    public final StateCollector this$0;

    public SuspendingContinuation(StateCollector collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.this$0.expand(null, ((Continuation)this));
    }
}
