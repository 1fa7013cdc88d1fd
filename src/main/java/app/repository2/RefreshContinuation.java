/*
 * Continuation for the repository's getAccessToken call. Resuming records the result, sets the top
 * bit of label and calls getAccessToken again with this object. The suspension marker passes
 * through, and any other value is wrapped in Result.
 */
package app.repository2;

import core.Result;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;

public final class RefreshContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final Auth0Manager repository;

    public RefreshContinuation(Auth0Manager auth0Manager, Continuation2 continuation2) {
        super(continuation2);
        this.repository = auth0Manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object refreshToken = repository.getAccessToken(this);
        if (refreshToken == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return refreshToken;
        }
        return new Result(refreshToken);
    }
}
