/*
 * Continuation that, on resume, stores the resume value, flags itself and calls collector.emit
 * again with a null value and itself as the continuation.
 */
package app.fight;

import app.bottomsheet.FlowEmitter;
import kotlin.coroutines.Continuation;

public final class FlowCollectorContinuation extends hx.c_2 {
    public final FlowEmitter collector;
    public int label;
    public Object result;

    public FlowCollectorContinuation(FlowEmitter collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark this continuation as resumed
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
