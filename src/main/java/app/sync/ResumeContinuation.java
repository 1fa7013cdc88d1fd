/*
 * Resumes the annual-upgrade flow of a console status checker after a suspension, storing the
 * delivered result and calling back into the checker with itself.
 */
package app.sync;

import hx.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public final ConsoleStatusChecker owner;
    public int label;

    public ResumeContinuation(ConsoleStatusChecker consoleStatusChecker, ContinuationImpl continuation) {
        super(continuation);
        this.owner = consoleStatusChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets the sign bit and keeps the lower bits, so label 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.openAnnualUpgrade(this);
    }
}
