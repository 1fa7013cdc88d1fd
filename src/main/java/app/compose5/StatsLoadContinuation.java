/*
 * Resumption state for a suspended call inside ProfileEventHandler2.scheduleRefresh, re-entering
 * that method with itself once the awaited result arrives.
 */
package app.compose5;

import hx.ContinuationImpl;

import kotlin.coroutines.Continuation;

import app.profile.ui2.ProfileEventHandler2;

public final class StatsLoadContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final ProfileEventHandler2 owner;

    public StatsLoadContinuation(ProfileEventHandler2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Setting the sign bit tells scheduleRefresh that it is being resumed rather than freshly
        // called.
        this.label |= Integer.MIN_VALUE;
        return this.owner.scheduleRefresh(null, this);
    }
}
