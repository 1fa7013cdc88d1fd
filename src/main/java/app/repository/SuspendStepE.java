/*
 * Resumes UserRepository.getOnboardingProgramId. invokeSuspend stores the result, flags label, and
 * calls the method again with this object as its only argument.
 */
package app.repository;

import ax.Result;

import gx.CoroutineSingletons;

import hx.ContinuationImpl;

import java.io.Serializable;

public final class SuspendStepE extends ContinuationImpl {
    public /* synthetic */ Object result;
    public int label;

    public final UserRepository owner;

    public SuspendStepE(UserRepository caller, ContinuationImpl completion) {
        super(completion);
        this.owner = caller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Serializable outcome = this.owner.getOnboardingProgramId(this);
        // The outcome is typed Serializable and is compared with COROUTINE_SUSPENDED by reference;
        // any other value is wrapped in a Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
