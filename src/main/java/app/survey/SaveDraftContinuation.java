/*
 * Continuation object for SurveyService.saveSurveyResponse. On resumption it records the result,
 * marks label and re-enters saveSurveyResponse with two null arguments and itself as the
 * continuation.
 */
package app.survey;

import ax.o_2;
import gx.a_2;

public final class SaveDraftContinuation extends hx.c_2 {
    public Object result;
    public int label;
    public final SurveyService surveySvc;

    public SaveDraftContinuation(SurveyService surveySvc, hx.c_2 continuation) {
        super(continuation);
        this.surveySvc = surveySvc;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE turns on only the sign bit, so label is negative afterwards
        // while its lower bits keep their old value.
        this.label |= Integer.MIN_VALUE;
        Object saveSurveyResponse = this.surveySvc.saveSurveyResponse(null, null, this);
        return saveSurveyResponse == a_2.COROUTINE_SUSPENDED ? saveSurveyResponse : new o_2(saveSurveyResponse);
    }
}
