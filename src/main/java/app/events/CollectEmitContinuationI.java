/*
 * Holds the state of one suspended EventFilterCollector.emit call and hands it back to emit when
 * the coroutine resumes.
 */
package app.events;

import app.events.filter.EventFilterCollector;
import kotlin.coroutines.Continuation;

public final class CollectEmitContinuationI extends hx.c_2 {
    public Object result;
    public int label;
    public final EventFilterCollector collector;

    public CollectEmitContinuationI(EventFilterCollector eventFilterCollector, Continuation continuation) {
        super(continuation);
        this.collector = eventFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The value passed is null, and emit gets this object with result and the flagged label
        // set; emit's return is passed up unchanged.
        return this.collector.emit(null, this);
    }
}
