/*
 * Continuation object for SurveyService.getSurvey. It keeps the resumed result, sets the sign bit
 * of label and re-enters getSurvey with a null first argument and itself.
 */
package app.survey;

import ax.o_2;
import gx.a_2;

public final class SubmitResponseContinuation extends hx.c_2 {
    public Object result;
    public int label;
    public final SurveyService surveySvc;

    public SubmitResponseContinuation(SurveyService surveySvc, hx.c_2 continuation) {
        super(continuation);
        this.surveySvc = surveySvc;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object survey = this.surveySvc.getSurvey(null, this);
        // The suspension marker passes straight through, and any finished value is wrapped in o_2.
        return survey == a_2.COROUTINE_SUSPENDED ? survey : new o_2(survey);
    }
}
