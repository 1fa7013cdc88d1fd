/*
 * Suspension state for WorkoutListFilterViewModel.Companion.fetchWorkoutCount: it holds the owner,
 * a label and the last result, and resuming re-enters that function with itself as the
 * continuation.
 */
package app.filter2;

import coroutines.Continuation2;

public final class StateContinuation extends Continuation2 {
    public final WorkoutListFilterViewModel owner;
    public int label;
    public Object result;

    public StateContinuation(WorkoutListFilterViewModel workoutListFilterViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.owner = workoutListFilterViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the lower bits of label, e.g. 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return WorkoutListFilterViewModel.Companion.fetchWorkoutCount(this.owner, null, this);
    }
}
