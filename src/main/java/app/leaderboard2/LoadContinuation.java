/*
 * Holds the suspended state of LeaderboardPageSource.load: a label, the last result and one saved
 * int. Resuming stores the result, sets the label's sign bit and re-enters load with this frame.
 */
package app.leaderboard2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public final LeaderboardPageSource pageSource;
    public int savedInt;
    public int label;
    public Object result;

    public LoadContinuation(LeaderboardPageSource leaderboardPageSource, ContinuationImpl continuation) {
        super(continuation);
        this.pageSource = leaderboardPageSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.pageSource.load(null, this);
    }
}
