/*
 * Stores the arguments for AppHelpers.ErrorDialog and replays them once a Composer is supplied, so
 * the dialog call can be repeated with the same inputs.
 */
package app.util.lambda;

import app.runtime.Composer;
import app.runtime.ComposerUtils;

import app.util.AppHelpers;

import functions.Function0;
import functions.Function2;

import lang.Unit;

import ui.Modifier;

public final class ParamsLambda implements Function2 {

	public final int count;
	public final Modifier modifier;
	public final String title;
	public final String subtitle;
	public final String label;
	public final long upperBound;
	public final long lowerBound;
	public final Function0 onClick;
	public final int kind;
	public final int defaults;

	public ParamsLambda(Modifier modifier, String title, String subtitle, String label, long upperBound, long lowerBound, int count, Function0 onClick, int kind, int defaults) {
		this.modifier = modifier;
		this.title = title;
		this.subtitle = subtitle;
		this.label = label;
		this.upperBound = upperBound;
		this.lowerBound = lowerBound;
		this.count = count;
		this.onClick = onClick;
		this.kind = kind;
		this.defaults = defaults;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		int i = 1;
		((Number)obj2).intValue();
		// kind is ORed into 1 before updateChangedFlags, so kind 6 gives 7 and kind 0 gives 1,
		// while defaults is passed through unchanged as the last argument.
		int changed = i | this.kind;
		int n = ComposerUtils.updateChangedFlags(changed);
		AppHelpers.ErrorDialog(this.modifier, this.title, this.subtitle, this.label, this.upperBound, this.lowerBound, this.count, this.onClick, composer, n, this.defaults);
		return Unit.INSTANCE;
	}
}
