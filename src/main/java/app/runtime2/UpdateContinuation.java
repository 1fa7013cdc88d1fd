/*
 * Saves the paused progress of a Screen's update call, keeping a pending screen, a UserInfo frame
 * and the latest result. Resuming sets the sign bit of state and calls update on the owner with
 * this object.
 */
package app.runtime2;

import coroutines.ContinuationImpl;

import kotlin.coroutines.Continuation;

import app.analytics2.UserInfo;

/**
 * Continuation state attached to a screen coroutine
 */
public final class UpdateContinuation extends ContinuationImpl {

    public Screen pending;

    public Object result;

    public UserInfo frame;

    public int state;

    public final Screen owner;

    public UpdateContinuation(final Screen screen, final Continuation continuation) {
        super(continuation);
        this.owner = screen;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.owner.update(null, this);
    }
}
