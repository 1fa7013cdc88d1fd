/*
 * Resumption object for demoWorkoutCoroutine on a DemoViewModel, holding an index, the last result
 * and state bits between suspensions.
 */
package app.demo;

import coroutines.Continuation2;

/**
 * Saved state for a suspended demoWorkoutCoroutine call, including the two boolean arguments across
 * resumption.
 */
public final class DemoStepContinuation extends Continuation2 {
    public int index;
    public Object result;
    public final DemoViewModel owner;
    public int stateBits;
    public boolean firstFlag;
    public boolean secondFlag;

    public DemoStepContinuation(DemoViewModel owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        // On resume the call passes 0 and two false literals, after stateBits gains its sign bit,
        // with this object as the continuation.
        return DemoWorkoutCoroutineKt.demoWorkoutCoroutine(this.owner, 0, false, false, this);
    }
}
