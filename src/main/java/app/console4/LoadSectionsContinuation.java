/*
 * Holds continuation state for HomeViewModel.fetchWorkoutsForFilter; each resume re-enters it with
 * null as the second argument and this continuation as the third.
 */
package app.console4;

import ax.Result;
import gx.CoroutineSingletons;
import hx.ContinuationImpl;

public final class LoadSectionsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HomeViewModel owner;

    public LoadSectionsContinuation(HomeViewModel homeViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object workouts = HomeViewModel.fetchWorkoutsForFilter(this.owner, null, this);
        // COROUTINE_SUSPENDED is returned unchanged, and any other value is wrapped in a new
        // Result.
        return workouts == CoroutineSingletons.COROUTINE_SUSPENDED ? workouts : new Result(workouts);
    }
}
