/*
 * Shares one ArcBase subclass instance, built with argument 25, as instance.
 */
package gestures;

import arcs.ArcBase;

public final class ArcSpecE extends ArcBase {
    public static final ArcSpecE instance = new ArcSpecE(25);

    public ArcSpecE(int i) {
        super(i);
    }
}
