/*
 * Holds continuation state for a suspended HomeViewModel.showChallengeCelebration call. Each
 * resume stores the value in result, sets the sign bit of label, and re-enters that method with
 * null and itself.
 */
package app.console4;

import com.cynenix.base.model.Challenge;
import hx.ContinuationImpl;

public final class LoadChallengeContinuation extends ContinuationImpl {
    public Challenge challenge;
    public Object result;
    public int label;
    public final HomeViewModel owner;

    public LoadChallengeContinuation(HomeViewModel homeViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.showChallengeCelebration(this.owner, null, this);
    }
}
