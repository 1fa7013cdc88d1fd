/*
 * Resume state for FederationSessionService.fetchSession; extra is a public int field that this
 * class never reads or writes itself.
 */
package app.federation;

import ax.o_2;

import hx.c_2;

public final class FetchSessionContinuation extends c_2 {
    public int extra;
    public Object result;
    public int label;
    public final FederationSessionService service;

    public FetchSessionContinuation(FederationSessionService service, c_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // The extra field is not forwarded here; 0 is sent as the int argument on every
        // resumption.
        Object value = service.fetchSession(0, this);
        if (value == gx.a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        return new o_2(value);
    }
}
