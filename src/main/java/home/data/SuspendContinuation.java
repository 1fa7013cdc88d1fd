/*
 * Holds the suspended state of HomeInfoRepository.load. When resumed, it calls load again with
 * itself as the continuation.
 */
package home.data;

import ax.Result;

import gx.CoroutineSingletons;

import hx.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HomeInfoRepository owner;

    public SuspendContinuation(HomeInfoRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, a flag load can test to tell a resumed call from a fresh
        // one.
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.load(null, this);
        // A suspension marker passes through unchanged, while any other value is wrapped in a
        // Result.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result(value);
    }
}
