/*
 * Suspension state for WorkoutSessionCollector.handleRoute: it holds the resumed result and a
 * label, and resuming re-enters handleRoute with this same object.
 */
package app.compose4;

import app.workout2.TimedSlot;
import coroutines.Continuation2;
import kotlin.coroutines.Continuation;

public final class RetryContinuation extends Continuation2 {
    public TimedSlot state;
    public Object result;
    public int label;
    public final WorkoutSessionCollector owner;

    public RetryContinuation(WorkoutSessionCollector workoutSessionCollector, Continuation continuation) {
        super(continuation);
        this.owner = workoutSessionCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the low bits, so label 1 becomes Integer.MIN_VALUE + 1, and
        // handleRoute can read that flag.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleRoute(null, this);
    }
}
