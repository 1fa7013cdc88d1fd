/*
 * Continuation frame for a suspended emit. On resume it stores the result, sets the sign bit of
 * label, and calls collector.emit again with itself.
 */
package flow.multipart;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends coroutine.Continuation2 {
    public final EdgeAdapter collector;
    public int label;
    public Object result;

    public EmitContinuation(EdgeAdapter collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
