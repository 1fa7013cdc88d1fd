/*
 * Continuation for the repository's fetchCredentials call. Resuming stores the result, sets the
 * label's top bit and re-enters fetchCredentials with itself. The suspension marker is returned as
 * is, and any finished value is wrapped in Result.
 */
package app.repository2;

import core.Result;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;

public final class LoadFlowContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final Auth0Manager repository;

    public LoadFlowContinuation(Auth0Manager auth0Manager, Continuation2 continuation2) {
        super(continuation2);
        this.repository = auth0Manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The flag argument is fixed at false on every resume.
        Object fetchCredentials = repository.fetchCredentials(false, this);
        if (fetchCredentials == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchCredentials;
        }
        return new Result(fetchCredentials);
    }
}
