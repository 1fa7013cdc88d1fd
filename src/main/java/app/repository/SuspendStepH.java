/*
 * Resumes UserRepository.getUserProfileLite. invokeSuspend records the result, flags label, and
 * calls the method again with this object as its sole argument.
 */
package app.repository;

import ax.Result;

import gx.CoroutineSingletons;

import hx.ContinuationImpl;

public final class SuspendStepH extends ContinuationImpl {
    public /* synthetic */ Object result;
    public int label;

    public final UserRepository owner;

    public SuspendStepH(UserRepository caller, ContinuationImpl completion) {
        super(completion);
        this.owner = caller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.getUserProfileLite(this);
        // The suspension marker is passed on as is, and any other value is boxed in a Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
