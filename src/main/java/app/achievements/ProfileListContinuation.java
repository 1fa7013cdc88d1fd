/*
 * Holds the suspended state of AchievementsViewModel.loadPrograms: the resumed value, a label, and
 * an ArrayList of programs kept across the suspension. Resuming sets the sign bit of label and
 * calls loadPrograms again with this same object, returning its result unchanged.
 */
package app.achievements;

import hx.Continuation2;

import java.util.ArrayList;

public final class ProfileListContinuation extends Continuation2 {
    public final AchievementsViewModel owner;
    public Object result;
    public int label;
    public ArrayList programs;

    public ProfileListContinuation(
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
        return AchievementsViewModel.loadPrograms(owner, this);
    }
}
