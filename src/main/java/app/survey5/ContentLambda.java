/*
 * Defers a survey-result composable until a Composer arrives: kind 0 draws
 * SurveyResultContent.content for the view model, and any other kind draws
 * SurveyResultContent.loading. Both branches pass updateChangedFlags(1) and ignore the value of
 * the second argument.
 */
package app.survey5;

import androidx.compose.runtime.Composer;
import app.runtime.ComposerUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import screens.SurveyResultContent;

public final class ContentLambda implements Function2 {

	public final int kind;
	public final SurveyResultViewModel owner;

	public ContentLambda(SurveyResultViewModel surveyResultViewModel, int changed, int kind) {
		this.kind = kind;
		this.owner = surveyResultViewModel;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		int flags;
		switch (this.kind) {
			// The default label comes first, but Java still selects case 0 for kind 0, so only
			// other values reach here.
			default: {
				flags = 1;
				Composer composer = (Composer) obj;
				((Number) obj2).intValue();
				int changed = flags;
				int num = ComposerUtils.updateChangedFlags(changed);
				SurveyResultContent.loading(this.owner, composer, num);
				return Unit.INSTANCE;
			}
			case 0: {
				flags = 1;
				Composer composer = (Composer) obj;
				((Number) obj2).intValue();
				int changed2 = flags;
				int num = ComposerUtils.updateChangedFlags(changed2);
				SurveyResultContent.content(this.owner, composer, num);
				return Unit.INSTANCE;
			}
		}
	}
}
