/*
 * Serves as the resumption object for the view model's showErrorThenReset. When resumed, it stores
 * the incoming result, sets the top bit of label and calls that method again with itself.
 */
package app.routes.survey;

import continuations.Continuation2;

public final class SuspendContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final SurveySummaryViewModel viewModel;

    public SuspendContinuation(SurveySummaryViewModel surveySummaryViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.viewModel = surveySummaryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the lower bits, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.showErrorThenReset(this);
    }
}
