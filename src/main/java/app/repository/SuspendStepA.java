/*
 * Resumes UserRepository.createUserProfile. invokeSuspend saves the incoming result, flags label,
 * and calls createUserProfile again with null arguments and itself as the continuation.
 */
package app.repository;

import ax.Result;

import gx.CoroutineSingletons;

import hx.ContinuationImpl;

public final class SuspendStepA extends ContinuationImpl {
    public /* synthetic */ Object result;
    public int label;

    public final UserRepository owner;

    public SuspendStepA(UserRepository caller, ContinuationImpl completion) {
        super(completion);
        this.owner = caller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.createUserProfile(null, null, this);
        // COROUTINE_SUSPENDED is returned as is, and any finished value is wrapped in a Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
