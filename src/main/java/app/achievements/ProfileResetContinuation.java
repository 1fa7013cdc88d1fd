/*
 * Carries AchievementsViewModel.refreshData across a suspension, taking a plain Kotlin
 * Continuation as completion; invokeSuspend stores the resumed value, sets label's sign bit and
 * re-enters refreshData with false and this object.
 */
package app.achievements;

import hx.Continuation2;

import kotlin.coroutines.Continuation;

public final class ProfileResetContinuation extends Continuation2 {
    public final AchievementsViewModel owner;
    public Object result;
    public int label;

    public ProfileResetContinuation(
            final AchievementsViewModel owner,
            Continuation completion
    ) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return AchievementsViewModel.refreshData(owner, false, this);
    }
}
