/*
 * Holds the suspended state of AchievementProvider.loadAchievements so the call can resume.
 * invokeSuspend stores the delivered result, sets the sign bit of label and calls loadAchievements
 * again, passing itself as the continuation.
 */
package achievements;

import java.util.List;

import hx.ContinuationImpl;

public final class InvokeSuspendContinuation extends ContinuationImpl {
    public int index;
    public int count;
    public List items;
    public y00.a_2 lock;
    public Object result;
    public int label;
    public final AchievementProvider owner;

    public InvokeSuspendContinuation(AchievementProvider owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAchievements(0, null, this);
    }
}
