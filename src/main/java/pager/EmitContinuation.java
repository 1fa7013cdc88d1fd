/*
 * Keeps the suspended state for EventFilterCollector.emit. When resumed, it calls emit again with
 * a null value and itself as the continuation, and returns emit's result without wrapping it.
 */
package pager;

import app.events.filter.EventFilterCollector;

import hx.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EventFilterCollector owner;

    public EmitContinuation(EventFilterCollector eventFilterCollector, Continuation continuation) {
        super(continuation);
        this.owner = eventFilterCollector;
    }

    @Override // hx.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so emit can recognise a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
