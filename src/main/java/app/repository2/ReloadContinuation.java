/*
 * Continuation for the repository's signUp call. On resume it records the result, sets the label's
 * top bit and re-enters signUp with two nulls and itself. The suspension marker is returned
 * unchanged, and a finished value is wrapped in Result.
 */
package app.repository2;

import core.Result;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;

public final class ReloadContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final Auth0Manager repository;

    public ReloadContinuation(Auth0Manager auth0Manager, Continuation2 continuation2) {
        super(continuation2);
        this.repository = auth0Manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object signUp = this.repository.signUp(null, null, this);
        if (signUp == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return signUp;
        }
        return new Result(signUp);
    }
}
