/*
 * Lets ProgramService.optIn be resumed. It stores the incoming result, sets the sign bit of label,
 * and calls optIn again with itself as the continuation. It passes COROUTINE_SUSPENDED up
 * untouched and wraps any other return value in a Result.
 */
package app.program;

import app.coroutines.Continuation2;

import java.io.Serializable;

import app.core.Result;
import app.intrinsics.CoroutineSingletons;

public final class ListContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final ProgramService owner;

    public ListContinuation(ProgramService owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 0 becomes Integer.MIN_VALUE here, with the lower bits left as they were, before
        // optIn runs.
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.optIn(null, this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result(value);
    }
}
