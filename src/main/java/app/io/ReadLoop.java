/*
 * Saves the paused progress of PageInfoAdapter.read: the channel, the stream header, the buffer,
 * the read target and the latest result. Resuming sets the sign bit of state and calls read again
 * with this object alone.
 */
package app.io;

import io.ktor.utils.io.ByteReadChannel;

import kotlin.coroutines.Continuation;

import coroutines.ContinuationImpl;

/**
 * Continuation state of PageInfoAdapter.read
 */
public final class ReadLoop extends ContinuationImpl {

    public ByteReadChannel channel;

    public stream.StreamHeader header;

    public bytes.Buffer buffer;

    public ReadTarget target;

    public Object result;

    public int state;

    public ReadLoop(final Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return PageInfoAdapter.read(null, null, null, this);
    }
}
