/*
 * Carries the saved locals of a suspended WorkoutSummaryViewModel.emitSummaryCards call. On resume
 * it calls that method again with itself and null for every other argument.
 */
package app.summary;

import achievements.NextAchievementState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class RefreshContinuation extends ContinuationImpl {
    /**
     * The int, list and NextAchievementState slots keep values across suspension, because the
     * re-entry passes no real arguments.
     */
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public int I$4;
    public int I$5;
    public int I$6;
    public int I$7;
    public List L$0;
    public List L$1;
    public List L$2;
    public List L$3;
    public NextAchievementState L$4;
    public NextAchievementState L$5;
    public int label;
    public Object result;
    public final WorkoutSummaryViewModel this$0;

    public RefreshContinuation(WorkoutSummaryViewModel workoutSummaryViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = workoutSummaryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label tells emitSummaryCards that it is resuming rather than starting
        // fresh.
        this.label |= Integer.MIN_VALUE;
        return WorkoutSummaryViewModel.emitSummaryCards(this.this$0, null, null, null, null, null, null, this);
    }
}
