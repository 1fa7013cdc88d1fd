/*
 * Carries ConnectionAckWaiter.load across a suspension, with a source waiter held alongside;
 * invokeSuspend stores the resumed value, sets label's sign bit and re-enters load with this
 * object.
 */
package app.suspend;

import hx.Continuation2;

public final class LoadContinuation extends Continuation2 {
    public final ConnectionAckWaiter waiter;
    public Object result;
    public int label;
    public ConnectionAckWaiter source;

    public LoadContinuation(
            final ConnectionAckWaiter waiter,
            Continuation2 completion
    ) {
        super(completion);
        this.waiter = waiter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return waiter.load(this);
    }
}
