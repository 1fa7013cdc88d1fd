/*
 * Resumption object for a suspended fetchAllSessions call on an ActivityViewModel, keeping two
 * lists and the last result between suspensions.
 */
package app.activity;

import coroutines.Continuation2;

import java.util.List;

public final class StatsContinuation extends Continuation2 {
    public List collected;
    public List pending;
    public Object result;
    public int stateBits;
    public final ActivityViewModel owner;

    public StatsContinuation(ActivityViewModel owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of stateBits before re-entering fetchAllSessions with this same object
        // as its continuation.
        this.stateBits |= Integer.MIN_VALUE;
        return ActivityViewModel.fetchAllSessions(this.owner, null, this);
    }
}
