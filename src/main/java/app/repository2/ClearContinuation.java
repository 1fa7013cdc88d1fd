/*
 * Continuation for the repository's resetPassword call. On resume it stores the result, sets the
 * label's top bit and re-enters resetPassword with null and itself. It returns the suspension
 * marker as it is and wraps any other value in Result.
 */
package app.repository2;

import core.Result;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;

public final class ClearContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final Auth0Manager repository;

    public ClearContinuation(Auth0Manager auth0Manager, Continuation2 continuation2) {
        super(continuation2);
        this.repository = auth0Manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object resetPassword = this.repository.resetPassword(null, this);
        if (resetPassword == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return resetPassword;
        }
        return new Result(resetPassword);
    }
}
