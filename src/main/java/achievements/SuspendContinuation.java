/*
 * Carries the resume state for AchievementProvider.refreshAll. invokeSuspend records the delivered
 * result, sets the sign bit of label and calls refreshAll again, passing itself as the final
 * argument.
 */
package achievements;

import hx.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AchievementProvider owner;

    public SuspendContinuation(AchievementProvider owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshAll(null, null, null, null, null, false, this);
    }
}
