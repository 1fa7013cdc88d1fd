/*
 * Holds the suspended state for StateCollector.emit: the value it resumes with and a label. The
 * label's sign bit is set before emit is re-entered with a null value and this continuation.
 */
package app.ble.callbacks;

public final class StartContinuation extends app.coroutines.Continuation2 {
    public app.tracker.AdapterEvent device;
    public Object result;
    public int label;
    public final app.ble.callbacks.StateCollector owner;

    public StartContinuation(app.ble.callbacks.StateCollector owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int i = this.label;

        this.label = i | 0x80000000;

        Object obj = this.owner.emit(null, this);
        return obj;
    }
}
