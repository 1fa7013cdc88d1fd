package app.remoteserver;

import com.cynenix.remote.common.message.RemoteMessage;

import continuations.ContinuationBase;

import java.util.Iterator;

/**
 * Holds resumption state for RemoteServerImpl.broadcast: the message, an iterator and a counter kept
 * across suspension points.
 */
public final class ProcessContinuation extends ContinuationBase {
    public RemoteMessage L$0;
    public Iterator L$1;
    public int I$0;
    public Object result;
    public int label;
    public final RemoteServerImpl this$0;

    public ProcessContinuation(RemoteServerImpl remoteServerImpl, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = remoteServerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit on label so that re-entering broadcast with a null message counts as a
        // resumption, not a first call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.broadcast(null, this);
    }
}
