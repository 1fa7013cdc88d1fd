/*
 * Resume state for FederationSessionService.fetchWorkoutSessions, which is called again with this
 * object whenever invokeSuspend runs.
 */
package app.federation;

import ax.o_2;

import hx.c_2;

public final class FetchWorkoutSessionsContinuation extends c_2 {
    public Object result;
    public int label;
    public final FederationSessionService service;

    public FetchWorkoutSessionsContinuation(FederationSessionService service, c_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // 0 is sent on each re-entry, because the int from the first call is kept in no field
        // here.
        Object value = service.fetchWorkoutSessions(0, this);
        if (value == gx.a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        return new o_2(value);
    }
}
