/*
 * Saves the paused progress of ChannelOps.readLength with its stream header and latest result, and
 * resuming re-enters that method with only this object.
 */
package app.io;

import java.io.EOFException;

import kotlin.coroutines.Continuation;

import coroutines.ContinuationImpl;

/**
 * Continuation state of ChannelOps.readLength
 */
public final class ReadLengthContinuation extends ContinuationImpl {

    public stream.StreamHeader header;

    public Object result;

    public int state;

    public ReadLengthContinuation(final Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object value) throws EOFException {
        this.result = value;
        // Only the sign bit is set, so the low bits still give the step to resume at.
        this.state |= Integer.MIN_VALUE;
        return ChannelOps.readLength(null, this);
    }
}
