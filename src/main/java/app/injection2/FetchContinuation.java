/*
 * Resume state for ProfileStateHolder.updateEmail; key, refreshing and item are slots carried
 * across a suspension.
 */
package app.injection2;

import app.coroutine.Continuation2;
import app.subscription.ConsoleSubscription;

public final class FetchContinuation extends Continuation2 {
    public final ProfileStateHolder repository;
    public String key;
    public boolean refreshing;
    public ConsoleSubscription item;
    public Object result;
    public int label;

    public FetchContinuation(ProfileStateHolder repository, Continuation2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On resume, updateEmail is re-entered with null, false and this object, after the sign
        // bit of label has been set to mark re-entry.
        Object updateEmail = this.repository.updateEmail(null, false, this);
        return updateEmail;
    }
}
