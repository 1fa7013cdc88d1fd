/*
 * Holds the suspension state of SessionDetailViewModel.fetchWorkout. On resume it stores the
 * result, marks the label, and calls fetchWorkout again with itself, so the call carries on from
 * its saved label.
 */
package app.sessiondetail;

import continuations.Continuation2;

public final class SessionContinuation extends Continuation2 {
    public int label;
    public Object result;
    public final SessionDetailViewModel viewModel;

    public SessionContinuation(SessionDetailViewModel sessionDetailViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.viewModel = sessionDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets the sign bit and leaves the lower bits of the label
        // untouched.
        this.label |= Integer.MIN_VALUE;
        return SessionDetailViewModel.fetchWorkout(this.viewModel, 0, this);
    }
}
