/*
 * Resume state for FederationSessionService.deleteSession: each resumption stores the incoming
 * result and calls that method again with this object.
 */
package app.federation;

import ax.o_2;

import hx.c_2;

public final class DeleteSessionContinuation extends c_2 {
    public Object result;
    public int label;
    public final FederationSessionService service;

    public DeleteSessionContinuation(FederationSessionService service, c_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in 0x80000000 sets only the sign bit and leaves the lower label bits as they
        // were.
        label |= 0x80000000;
        Object value = service.deleteSession(0, this);
        if (value == gx.a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        return new o_2(value);
    }
}
