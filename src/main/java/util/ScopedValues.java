/*
 * rememberImage returns y8.i_2.q for resId when composer.j(v1_2.a) gives true, else null; each
 * branch calls composer.c0 with its own constant, then composer.q(false).
 */
package util;

import app.runtime.t_2;
import p2.v1_2;

public abstract class ScopedValues {
	public static final int DEFAULT_KEY;
	
	public static final b2.b_2 rememberImage(int resId, t_2 composer) {
		boolean inspectionMode = ((Boolean) composer.j(v1_2.a)).booleanValue();
		if (inspectionMode) {
			composer.c0(502966014);
			b2.b_2 image = y8.i_2.q(resId, composer, 0x6);
			composer.q(false);
			return image;
		} else {
			composer.c0(503020636);
			composer.q(false);
			return null;
		}
	}
	
	static {
		// Class init also hands SaturationSupplier.INSTANCE to sx.b_2.F.
		DEFAULT_KEY = 0;
		sx.b_2.F(SaturationSupplier.INSTANCE);
	}
}
