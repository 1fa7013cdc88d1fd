/*
 * Saves the paused progress of Screen.runScope for one owner screen, together with a pending
 * screen and the latest result. Resuming calls the static runScope with the owner and this object.
 */
package app.runtime2;

import coroutines.ContinuationImpl;

/**
 * Continuation state attached to a screen coroutine
 */
public final class ScopeContinuation extends ContinuationImpl {

    public Screen pending;

    public Object result;

    public int state;

    public final Screen owner;

    public ScopeContinuation(final Screen screen, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = screen;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return Screen.runScope(this.owner, this);
    }
}
