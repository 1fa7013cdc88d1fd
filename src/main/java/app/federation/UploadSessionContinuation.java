/*
 * Resume state for FederationSessionService.uploadSession, with a public CreateSessionPayload
 * field that invokeSuspend never fills in.
 */
package app.federation;

import ax.o_2;

import hx.c_2;

import app.workout2.CreateSessionPayload;

public final class UploadSessionContinuation extends c_2 {
    public CreateSessionPayload payload;
    public Object result;
    public int label;
    public final FederationSessionService service;

    public UploadSessionContinuation(FederationSessionService service, c_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // Re-entry passes null and false, and the payload field is not forwarded by this call.
        Object value = service.uploadSession(null, false, this);
        if (value == gx.a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        return new o_2(value);
    }
}
