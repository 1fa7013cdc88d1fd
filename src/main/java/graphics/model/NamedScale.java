/*
 * Immutable pairing of a name with a float scale, both set once.
 */
package graphics.model;

public final class NamedScale {

	public final String
		name;
	public final float
		scale;

	public NamedScale
	  (
		final String name,
		final float scale
	  )
	{
		this.name = name;
		this.scale = scale;
	} /*NamedScale*/

} /*NamedScale*/
