/*
 * Continuation object for SurveyService.submitSurveyResponses. On resumption it stores the result,
 * marks label and calls submitSurveyResponses again with null as the first argument and itself as
 * the continuation.
 */
package app.survey;

import ax.o_2;
import gx.a_2;

public final class LoadSurveyContinuation extends hx.c_2 {
    public Object result;
    public int label;
    public final SurveyService surveySvc;

    public LoadSurveyContinuation(SurveyService surveySvc, hx.c_2 continuation) {
        super(continuation);
        this.surveySvc = surveySvc;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object submitSurveyResponses = this.surveySvc.submitSurveyResponses(null, this);
        // The COROUTINE_SUSPENDED marker is returned unchanged so the caller sees the suspension.
        // Any other value is wrapped in a new o_2.
        return submitSurveyResponses == a_2.COROUTINE_SUSPENDED ? submitSurveyResponses : new o_2(submitSurveyResponses);
    }
}
