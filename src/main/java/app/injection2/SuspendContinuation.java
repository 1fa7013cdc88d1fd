/*
 * Resumes a suspended refreshAuth call: invokeSuspend saves the resumed value in result, sets the
 * sign bit of label while keeping its other bits, and calls owner.refreshAuth with this same
 * continuation.
 */
package app.injection2;

import coroutines.ResumableContinuation;

public final class SuspendContinuation extends ResumableContinuation {
    public Object result;
    public int label;
    public final AuthSession owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshAuth(this);
    }

    public SuspendContinuation(AuthSession authSession, ResumableContinuation continuation) {
        super(continuation);
        this.owner = authSession;
    }
}
