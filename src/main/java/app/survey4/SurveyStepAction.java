/*
 * Composable lambda bound to a SurveyQuestionViewModel. Index 0 draws the question content, and
 * any other index draws the question actions. Both pass ComposerUtils.updateChangedFlags(1) as the
 * changed flags, and the changed argument supplied to invoke is unboxed but has no effect.
 */
package app.survey4;

import kotlin.Unit;

import app.util2.ScreenComposables;

import app.runtime.ComposerUtils;

public final class SurveyStepAction implements kotlin.jvm.functions.Function2 {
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
        int defaultFlags = 1;
        switch(index) {
            case 0: {
                ScreenComposables.questionContent(this.owner, ((androidx.compose.runtime.Composer)composer), ComposerUtils.updateChangedFlags(defaultFlags));
                break;
            }
            default: {
                ScreenComposables.questionActions(this.owner, ((androidx.compose.runtime.Composer)composer), ComposerUtils.updateChangedFlags(defaultFlags));
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
