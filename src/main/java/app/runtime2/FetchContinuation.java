/*
 * Saves the paused progress of a Screen's fetch call. Resuming stores the value, sets the sign bit
 * of state and calls fetch on the same owner with this object.
 */
package app.runtime2;

import coroutines.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Continuation state attached to a screen coroutine
 */
public final class FetchContinuation extends ContinuationImpl {

    public Object result;

    public int state;

    public final Screen owner;

    public FetchContinuation(final Screen screen, final Continuation continuation) {
        super(continuation);
        this.owner = screen;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
