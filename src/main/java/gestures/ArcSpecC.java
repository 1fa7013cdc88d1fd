/*
 * Shares one ArcBase subclass instance, built with argument 25, as instance.
 */
package gestures;

import arcs.ArcBase;

public final class ArcSpecC extends ArcBase {
    public static final ArcSpecC instance = new ArcSpecC(25);

    public ArcSpecC(int i) {
        super(i);
    }
}
