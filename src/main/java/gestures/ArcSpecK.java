/*
 * Shares one ArcBase subclass instance, built with argument 25, as instance.
 */
package gestures;

import arcs.ArcBase;

public final class ArcSpecK extends ArcBase {
    public static final ArcSpecK instance = new ArcSpecK(25);

    public ArcSpecK(int i) {
        super(i);
    }
}
