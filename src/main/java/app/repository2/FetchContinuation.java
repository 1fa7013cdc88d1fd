/*
 * Continuation for the repository's getUserInfo call. Resuming stores the result, sets the label's
 * top bit and calls getUserInfo again with itself. The suspension marker passes through unchanged,
 * and any other value comes back wrapped in Result.
 */
package app.repository2;

import core.Result;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;

public final class FetchContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final Auth0Manager repository;

    public FetchContinuation(Auth0Manager auth0Manager, Continuation2 continuation2) {
        super(continuation2);
        this.repository = auth0Manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object userInfo = this.repository.getUserInfo(this);
        if (userInfo == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return userInfo;
        }
        return new Result(userInfo);
    }
}
