/*
 * Resume state for FederationSessionService.uploadPendingSessions; this class itself sets only
 * result and label, never iterator or count.
 */
package app.federation;

import java.util.Iterator;

import hx.c_2;

public final class UploadPendingSessionsContinuation extends c_2 {
    public Iterator iterator;
    public int count;
    public Object result;
    public int label;
    public final FederationSessionService service;

    public UploadPendingSessionsContinuation(FederationSessionService service, c_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // Unlike its siblings, this passes the service's return value back as is, with no
        // COROUTINE_SUSPENDED check and no o_2 wrapping.
        return service.uploadPendingSessions(this);
    }
}
