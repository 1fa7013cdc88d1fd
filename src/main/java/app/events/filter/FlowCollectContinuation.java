/*
 * Holds the state of a suspended EventFilterCollector.emit call; on resume it saves the result,
 * sets the top bit of label to mark a resumption, and re-enters emit with itself and a null value.
 */
package app.events.filter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public final EventFilterCollector owner;
    public Object result;
    public int label;

    public FlowCollectContinuation(EventFilterCollector eventFilterCollector, Continuation continuation) {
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
