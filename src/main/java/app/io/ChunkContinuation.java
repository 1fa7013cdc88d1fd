/*
 * Saves the paused progress of ChannelOps.readChunk, keeping the chunk buffer and the latest
 * result so the read can resume where it stopped.
 */
package app.io;

import kotlin.coroutines.Continuation;

import coroutines.ContinuationImpl;

/**
 * Continuation state of ChannelOps.readChunk
 */
public final class ChunkContinuation extends ContinuationImpl {

    public chunk.ChunkBuffer buffer;

    public Object result;

    public int state;

    public ChunkContinuation(final Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.result = value;
        // ORing with Integer.MIN_VALUE sets only the sign bit, so a state of 1 becomes 0x80000001
        // and its low bits are kept.
        this.state |= Integer.MIN_VALUE;
        return ChannelOps.readChunk(null, null, this);
    }
}
