/*
 * Continuation object for SurveyService.getDefaultSurvey. It stores the resumed result and a
 * label, then re-enters getDefaultSurvey with itself as the continuation.
 */
package app.survey;

import ax.o_2;
import gx.a_2;

public final class FetchSurveysContinuation extends hx.c_2 {
    public Object result;
    public int label;
    public final SurveyService owner;

    public FetchSurveysContinuation(SurveyService owner, hx.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its low 31 bits, before the same object is handed
        // back to the service method.
        this.label |= Integer.MIN_VALUE;
        Object defaultSurvey = this.owner.getDefaultSurvey(this);
        return defaultSurvey == a_2.COROUTINE_SUSPENDED ? defaultSurvey : new o_2(defaultSurvey);
    }
}
