/*
 * Carries AchievementsViewModel.loadCategories across a suspension: invokeSuspend stores the
 * resumed value, sets the sign bit of label and calls loadCategories again with this object,
 * returning whatever that call returns.
 */
package app.achievements;

import hx.Continuation2;

public final class ProfileLoadContinuation extends Continuation2 {
    public final AchievementsViewModel owner;
    public Object result;
    public int label;

    public ProfileLoadContinuation(
            final AchievementsViewModel owner,
            Continuation2 completion
    ) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return AchievementsViewModel.loadCategories(owner, this);
    }
}
