/*
 * Saves the paused progress of ChannelOps.copy: the source and destination channels, a carried
 * value, a running count and the latest result.
 */
package app.io;

import io.ktor.utils.io.q0_2;

import kotlin.coroutines.Continuation;

import coroutines.ContinuationImpl;

/**
 * Continuation state of ChannelOps.copy
 */
public final class CopyContinuation extends ContinuationImpl {

    public q0_2 source;

    public io.ktor.utils.io.m_2 destination;

    public Object carry;

    public long count;

    public Object result;

    public int state;

    public CopyContinuation(final Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        // Re-enters ChannelOps.copy with this object in place of the null and zero arguments,
        // after storing the value and setting the sign bit of state.
        return ChannelOps.copy(null, null, null, null, 0L, this);
    }
}
