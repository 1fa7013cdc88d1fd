package app.network.bandwidth;

import hx.ContinuationImpl;

/**
 * Suspend continuation for ScreenWakeManager.setScreenOn; flag is kept across suspension.
 */
public final class FetchContinuation extends ContinuationImpl {
    public boolean flag;
    public final ScreenWakeManager host;
    public Object result;
    public int state;

    public FetchContinuation(ScreenWakeManager screenWakeManager, ContinuationImpl continuation) {
        super(continuation);
        this.host = screenWakeManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed for the suspend state machine.
        this.state |= Integer.MIN_VALUE;
        // Passes false; the stored state decides where the state machine resumes.
        return ScreenWakeManager.setScreenOn(this.host, false, this);
    }
}
