/*
 * Suspension state for clearAll: resuming records the result, flags the label and calls clearAll
 * again with this same object.
 */
package app.injection2;

import app.coroutine.Continuation2;

public final class AwaitContinuation extends Continuation2 {
    public final StorageResetter step;
    public Object result;
    public int label;

    public AwaitContinuation(StorageResetter step, Continuation2 continuation) {
        super(continuation);
        this.step = step;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume.
        this.label |= Integer.MIN_VALUE;
        return this.step.clearAll(this);
    }
}
