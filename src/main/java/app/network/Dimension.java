/*
 * Composables subclass with three shared constants, each built from value 4.
 */
package app.network;

import app.util2.Composables;

public final class Dimension extends Composables {

	public static final Dimension
			SMALL = new Dimension(4),
			MEDIUM = new Dimension(4),
			LARGE = new Dimension(4);

	public Dimension(int value) { super(value); }

} /*Dimension*/
