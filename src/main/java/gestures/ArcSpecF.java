/*
 * Shares one ArcBase subclass instance, built with argument 25, as instance.
 */
package gestures;

import arcs.ArcBase;

public final class ArcSpecF extends ArcBase {
    public static final ArcSpecF instance = new ArcSpecF(25);

    public ArcSpecF(int i) {
        super(i);
    }
}
