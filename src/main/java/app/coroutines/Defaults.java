/*
 * Holds one shared ModelMapper, created once when the class is initialized.
 */
package app.coroutines;

import app.convert.ModelMapper;

public abstract class Defaults {
	public static final ModelMapper defaultScope = new ModelMapper(14);
}
