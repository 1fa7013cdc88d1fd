/*
 * Shares one ArcBase subclass instance, built with argument 25, as instance.
 */
package gestures;

import arcs.ArcBase;

public final class ArcSpecH extends ArcBase {
    public static final ArcSpecH instance = new ArcSpecH(25);

    public ArcSpecH(int i) {
        super(i);
    }
}
