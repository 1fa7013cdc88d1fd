/*
 * Continuation for the repository's loginWithPassword call. Resuming stores the result, sets the
 * top bit of label and re-enters loginWithPassword with two nulls and itself. The suspension
 * marker goes back unchanged, and any other value is wrapped in Result.
 */
package app.repository2;

import core.Result;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;

public final class SyncContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final Auth0Manager repository;

    public SyncContinuation(Auth0Manager auth0Manager, Continuation2 continuation2) {
        super(continuation2);
        this.repository = auth0Manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loginWithPassword = this.repository.loginWithPassword(null, null, this);
        if (loginWithPassword == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return loginWithPassword;
        }
        return new Result(loginWithPassword);
    }
}
