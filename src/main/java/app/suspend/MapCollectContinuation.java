/*
 * Carries ConnectionAckWaiter.collect across a suspension, keeping a LinkedHashMap of entries
 * alongside; invokeSuspend stores the resumed value, sets label's sign bit and re-enters collect
 * with this object.
 */
package app.suspend;

import hx.Continuation2;

import java.util.LinkedHashMap;

public final class MapCollectContinuation extends Continuation2 {
    public final ConnectionAckWaiter waiter;
    public Object result;
    public int label;
    public LinkedHashMap entries;

    public MapCollectContinuation(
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
        return waiter.collect(this);
    }
}
