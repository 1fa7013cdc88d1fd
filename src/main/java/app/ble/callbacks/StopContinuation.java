package app.ble.callbacks;

public final class StopContinuation extends app.coroutines.Continuation2 {
    public app.tracker.AdvertisingEvent device;
    public Object result;
    public int label;
    public final app.ble.callbacks.StateCollector owner;

    public StopContinuation(app.ble.callbacks.StateCollector owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        final int i = this.label;

        // The sign bit tells emit that it is resuming this continuation rather
        // than starting fresh.
        this.label = i | 0x80000000;
        // The false value is a placeholder; the saved result field carries what the suspended call
        // returned.
        final Object obj = this.owner.emit(false, this);
        return obj;
    }
}
