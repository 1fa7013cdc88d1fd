/*
 * Continuation state for a suspending DataRepository.load call. On resume it stores the result,
 * marks label and calls load again with itself.
 */
package remote;

import app.data.DataRepository;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public final DataRepository repository;
    public int label;

    public SuspendContinuation(DataRepository dataRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = dataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit and keeps the low bits; for
        // example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        this.repository.load(null, this);
        // The return value of load is ignored; this method always reports suspension.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
