/*
 * No-argument action that the owning SurveyQuestionViewModel builds with an index. Index 0 calls
 * runOnMain(null) on the navigation manager, and every other index moves on to the next question.
 */
package app.survey4;

import kotlin.Unit;

public final class SurveyIndexedAction implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final SurveyQuestionViewModel owner;

    public SurveyIndexedAction(SurveyQuestionViewModel owner, int index) {
        super();
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        SurveyQuestionViewModel owner = this.owner;
        switch(index) {
            case 0: {
                owner.getNavigationManager().runOnMain(null);
                break;
            }
            default: {
                owner.goToNextQuestion();
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
