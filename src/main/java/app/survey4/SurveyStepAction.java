package app.survey4;

import ax.b0_2;

import app.util2.ScreenComposables;

import app.runtime.t_2;

/**
 * Composable content lambda; index 0 renders the question body and any other index renders the
 * action area.
 */
public final class SurveyStepAction implements qx.n_2 {
    public final int index;
    public final SurveyQuestionViewModel owner;

    public SurveyStepAction(SurveyQuestionViewModel owner, int flags, int index) {
        super();
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int index = this.index;
        ((Number)changed).intValue();
        // The value 1 is passed through c1.b_2.D unchanged for both branches; the incoming changed
        // value is read but not used.
        int defaultFlags = 1;
        switch(index) {
            case 0: {
                ScreenComposables.questionContent(this.owner, ((t_2)composer), c1.b_2.D(defaultFlags));
                break;
            }
            default: {
                ScreenComposables.questionActions(this.owner, ((t_2)composer), c1.b_2.D(defaultFlags));
                break;
            }
        }

        return b0_2.a;
    }
}
