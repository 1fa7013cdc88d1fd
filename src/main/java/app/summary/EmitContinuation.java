/*
 * Holds resume state for a suspended EventFilterCollector.emit call. On resume it calls emit again
 * with itself.
 */
package app.summary;

import app.events.filter.EventFilterCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EventFilterCollector this$0;

    public EmitContinuation(EventFilterCollector eventFilterCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = eventFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumed call; null is passed as the value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
