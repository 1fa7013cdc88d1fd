/*
 * Resume state for FederationSessionService.fetchAllSessions, which takes no other argument, so
 * re-entry needs only this object.
 */
package app.federation;

import ax.o_2;

import hx.c_2;

public final class FetchAllSessionsContinuation extends c_2 {
    public Object result;
    public int label;
    public final FederationSessionService service;

    public FetchAllSessionsContinuation(FederationSessionService service, c_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        Object value = service.fetchAllSessions(this);
        // COROUTINE_SUSPENDED passes up unwrapped; only a finished value is boxed in a new o_2.
        if (value == gx.a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        return new o_2(value);
    }
}
