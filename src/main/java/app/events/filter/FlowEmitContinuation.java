/*
 * Keeps the progress of a suspended EventFilterCollector.emit call; resuming stores the result,
 * sets label's top bit to flag the re-entry, and calls emit again with this object and a null
 * value.
 */
package app.events.filter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final EventFilterCollector owner;
    public Object result;
    public int label;

    public FlowEmitContinuation(EventFilterCollector eventFilterCollector, Continuation continuation) {
        super(continuation);
        this.owner = eventFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
