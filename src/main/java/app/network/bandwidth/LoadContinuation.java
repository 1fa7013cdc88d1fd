package app.network.bandwidth;

import hx.ContinuationImpl;

/**
 * Suspend continuation for ScreenWakeManager.keepScreenAwake, holding result and state between
 * resumptions.
 */
public final class LoadContinuation extends ContinuationImpl {
    public final ScreenWakeManager host;
    public Object result;
    public int state;

    public LoadContinuation(ScreenWakeManager screenWakeManager, ContinuationImpl continuation) {
        super(continuation);
        this.host = screenWakeManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed for the suspend state machine.
        this.state |= Integer.MIN_VALUE;
        // Re-enters keepScreenAwake with this continuation.
        return this.host.keepScreenAwake(this);
    }
}
