/*
 * Holds continuation state for a suspended EventFilterCollector.emit call; on resume it re-enters
 * emit with itself.
 */
package app.console4;

import app.events.filter.EventFilterCollector;
import hx.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EventFilterCollector collector;

    public EmitContinuation(EventFilterCollector eventFilterCollector, Continuation continuation) {
        super(continuation);
        this.collector = eventFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering emit; the resumed value is kept in result,
        // and null goes in as emit's first argument.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
