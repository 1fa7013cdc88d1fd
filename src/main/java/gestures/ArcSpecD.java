/*
 * Shares one ArcBase subclass instance, built with argument 25, as instance.
 */
package gestures;

import arcs.ArcBase;

public final class ArcSpecD extends ArcBase {
    public static final ArcSpecD instance = new ArcSpecD(25);

    public ArcSpecD(int i) {
        super(i);
    }
}
