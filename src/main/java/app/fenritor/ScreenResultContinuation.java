/*
 * Continuation for a suspended AppPreferences.load call. On resumption it stores the incoming
 * result, sets the sign bit of resultFlags, and calls load again, passing itself as the
 * continuation so load can pick up where it stopped.
 */
package app.fenritor;

import coroutines.Continuation2;

public final class ScreenResultContinuation extends Continuation2 {

    public final AppPreferences host;
    public Object result;

    public int resultFlags;

    public ScreenResultContinuation(AppPreferences screenHost, Continuation2 completion) {
        super(completion);
        this.host = screenHost;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;

        return AppPreferences.load(
            this.host,
            0,
            null,
            this
        );
    }
}
