/*
 * Shares one Composables subclass instance, built with argument 25, through the static instance
 * field.
 */
package gestures;

import app.util2.Composables;

public final class CoordinatorSpec extends Composables {
    public static final CoordinatorSpec instance = new CoordinatorSpec(25);

    public CoordinatorSpec(int i) {
        super(i);
    }
}
