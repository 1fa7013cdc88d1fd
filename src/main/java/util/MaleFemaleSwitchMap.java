/*
 * Maps each Gender ordinal to a switch label: MALE 1, FEMALE 2, UNKNOWN 3; any other constant
 * keeps 0.
 */
package util;

import app.workout2.Gender;

public abstract class MaleFemaleSwitchMap {
	public static final int[] $SwitchMap$app$workout2$Gender;
	
	static {
		int[] mapping = new int[Gender.values().length];
		$SwitchMap$app$workout2$Gender = mapping;

		try {
			// Catching NoSuchFieldError leaves a missing constant's slot at 0 and lets class init
			// go on.
			mapping[Gender.MALE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[Gender.FEMALE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[Gender.UNKNOWN.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
	}
}
