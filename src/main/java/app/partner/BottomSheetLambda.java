/*
 * Adapts a two-argument callback into a call to ByteUtils.UserPairSheet for the held UserPair. It
 * casts the first argument to Composer and unboxes, then ignores, the second; the constructor's
 * changed argument is not kept.
 */
package app.partner;

import app.runtime.Composer;
import app.runtime.ComposerUtils;

import common.ByteUtils;

import functions.Function2;

import lang.Unit;

public final class BottomSheetLambda implements Function2 {

	public final int kind;
	public final UserPair delegate;

	public BottomSheetLambda(UserPair userPair, int changed, int kind) {
		this.kind = kind;
		this.delegate = userPair;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		int flags;
		// Both branches pass updateChangedFlags(1), so kind never changes what runs.
		switch (this.kind) {
			default: {
				flags = 1;
				Composer composer = (Composer) obj;
				((Number) obj2).intValue();
				int changed = flags;
				int num = ComposerUtils.updateChangedFlags(changed);
				ByteUtils.UserPairSheet(this.delegate, composer, num);
				return Unit.INSTANCE;
			}
			case 0: {
				flags = 1;
				Composer composer = (Composer) obj;
				((Number) obj2).intValue();
				int changed2 = flags;
				int num = ComposerUtils.updateChangedFlags(changed2);
				ByteUtils.UserPairSheet(this.delegate, composer, num);
				return Unit.INSTANCE;
			}
		}
	}
}
