/*
 * Keeps the suspended state for ConnectionState.scrollToIndex. When resumed, it calls
 * scrollToIndex again with index 0 and itself as the continuation.
 */
package pager;

import hx.ContinuationImpl;

public final class IndexContinuation extends ContinuationImpl {
    public ConnectionState source;
    public Object result;
    public int label;
    public final ConnectionState owner;

    public IndexContinuation(ConnectionState connectionState, ContinuationImpl continuation) {
        super(continuation);
        this.owner = connectionState;
    }

    @Override // hx.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so scrollToIndex can tell a resumed call from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.scrollToIndex(0, this);
    }
}
