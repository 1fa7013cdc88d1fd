/*
 * Composables subclass with one shared DEFAULT instance built from 4.
 */
package app.network;

import app.util2.Composables;

public final class Extent extends Composables {

	public static final Extent DEFAULT = new Extent(4);

	public Extent(int value) { super(value); }

} /*Extent*/
