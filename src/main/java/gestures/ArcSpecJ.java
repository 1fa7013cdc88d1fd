/*
 * Shares one ArcBase subclass instance, built with argument 25, as instance.
 */
package gestures;

import arcs.ArcBase;

public final class ArcSpecJ extends ArcBase {
    public static final ArcSpecJ instance = new ArcSpecJ(25);

    public ArcSpecJ(int i) {
        super(i);
    }
}
