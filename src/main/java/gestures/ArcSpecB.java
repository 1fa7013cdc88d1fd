/*
 * Shares one ArcBase subclass instance, built with argument 25, as instance.
 */
package gestures;

import arcs.ArcBase;

public final class ArcSpecB extends ArcBase {
    public static final ArcSpecB instance = new ArcSpecB(25);

    public ArcSpecB(int i) {
        super(i);
    }
}
