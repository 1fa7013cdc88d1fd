/*
 * Holds the suspended state of LeaderboardViewModel.loadWorkoutDetails: a label and the last
 * result. Resuming stores the result, sets the label's sign bit and calls loadWorkoutDetails again
 * with this frame.
 */
package app.leaderboard2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartContinuation extends ContinuationImpl {
    public final LeaderboardViewModel viewModel;
    public int label;
    public Object result;

    public StartContinuation(LeaderboardViewModel leaderboardViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = leaderboardViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return LeaderboardViewModel.loadWorkoutDetails(this.viewModel, this);
    }
}
