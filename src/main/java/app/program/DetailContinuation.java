/*
 * Lets ProgramService.fetchProgramDetail be resumed. On resumption it stores the delivered result,
 * marks label, and calls the method again with itself as the continuation. A COROUTINE_SUSPENDED
 * marker is passed up as is, and any other value is wrapped in a Result.
 */
package app.program;

import app.core.Result;
import app.coroutines.Continuation2;
import app.intrinsics.CoroutineSingletons;

public final class DetailContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final ProgramService owner;

    public DetailContinuation(ProgramService owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so label 1 becomes 0x80000001. This is done
        // before fetchProgramDetail reads this continuation back.
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.fetchProgramDetail(null, this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result(value);
    }
}
