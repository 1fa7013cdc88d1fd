/*
 * Carries a Collector.emit call across a suspension: invokeSuspend stores the resumed value, sets
 * the sign bit of label and calls emit again with null and this object, returning that result.
 */
package app.suspend;

import app.flow.Collector;

import hx.Continuation2;

import kotlin.coroutines.Continuation;

public final class StateEmitContinuation extends Continuation2 {
    public final Collector collector;
    public Object result;
    public int label;

    public StateEmitContinuation(
            final Collector collector,
            Continuation completion
    ) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
