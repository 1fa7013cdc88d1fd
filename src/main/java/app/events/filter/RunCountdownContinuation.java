/*
 * Holds the state of a suspended TrackerGameViewModel.runCountdown call, keeping count, index and
 * iterator so the loop can continue where it stopped. On resume it stores the result, sets the top
 * bit of label and re-enters runCountdown with itself.
 */
package app.events.filter;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunCountdownContinuation extends ContinuationImpl {
    public final TrackerGameViewModel owner;
    public Object result;
    public int label;
    public int count;
    public int index;
    public Iterator iterator;

    public RunCountdownContinuation(TrackerGameViewModel trackerGameViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = trackerGameViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TrackerGameViewModel.runCountdown(this.owner, this);
    }
}
