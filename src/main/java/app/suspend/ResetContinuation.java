/*
 * Carries the static ConnectionAckWaiter.reset across a suspension, with two further waiter
 * references held alongside; invokeSuspend stores the resumed value, sets label's sign bit and
 * calls reset with the waiter and this object.
 */
package app.suspend;

import hx.Continuation2;

public final class ResetContinuation extends Continuation2 {
    public final ConnectionAckWaiter waiter;
    public Object result;
    public int label;
    public ConnectionAckWaiter first;
    public ConnectionAckWaiter second;

    public ResetContinuation(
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
        return ConnectionAckWaiter.reset(waiter, this);
    }
}
