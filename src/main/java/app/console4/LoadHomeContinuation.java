/*
 * Holds continuation state for HomeViewModel.fetchTutorialsPreview; each resume stores the value
 * and sets the sign bit of label before re-entering that method.
 */
package app.console4;

import ax.Result;
import gx.CoroutineSingletons;
import hx.ContinuationImpl;

public final class LoadHomeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HomeViewModel owner;

    public LoadHomeContinuation(HomeViewModel homeViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object preview = HomeViewModel.fetchTutorialsPreview(this.owner, this);
        // COROUTINE_SUSPENDED is returned unchanged, and any other value is wrapped in a new
        // Result before it is returned.
        return preview == CoroutineSingletons.COROUTINE_SUSPENDED ? preview : new Result(preview);
    }
}
