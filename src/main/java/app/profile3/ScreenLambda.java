/*
 * Defers a composable section call until a Composer is supplied: kind 0 renders
 * AchievementsSection, and any other kind renders ProgramsSection. receiver and argument are
 * stored as Object and cast only at invoke time, so their types must match the kind (Modifier and
 * SessionEventHandler for 0, String and List otherwise) or the cast throws ClassCastException. The
 * second argument is unboxed but its value is unused, and the flags always start from 1.
 */
package app.profile3;

import app.profile2.SessionEventHandler;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.onboarding.FlowHelper;
import app.ui3.AchievementsUiKt;

import functions.Function1;
import functions.Function2;

import java.util.List;

import lang.Unit;

import ui.Modifier;

public final class ScreenLambda implements Function2 {

	public final int kind;
	public final Object receiver;
	public final Object argument;
	public final float scale;
	public final Function1 context;

	public ScreenLambda(Object receiver, Object argument, float scale, Function1 context, int changed, int kind) {
		this.kind = kind;
		this.receiver = receiver;
		this.argument = argument;
		this.scale = scale;
		this.context = context;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (this.kind) {
			case 0: {
				Composer composer = (Composer) obj;
				((Number) obj2).intValue();
				int changed = ComposerUtils.updateChangedFlags(1);
				AchievementsUiKt.AchievementsSection((Modifier) this.receiver, (SessionEventHandler) this.argument, this.scale, this.context, composer, changed);
				return Unit.INSTANCE;
			}
			default: {
				Composer composer = (Composer) obj;
				((Number) obj2).intValue();
				int changed = ComposerUtils.updateChangedFlags(1);
				FlowHelper.ProgramsSection((String) this.receiver, (List) this.argument, this.scale, this.context, composer, changed);
				return Unit.INSTANCE;
			}
		}
	}
}
