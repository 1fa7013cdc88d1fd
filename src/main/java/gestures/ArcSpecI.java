/*
 * Shares one ArcBase subclass instance, built with argument 25, as instance.
 */
package gestures;

import arcs.ArcBase;

public final class ArcSpecI extends ArcBase {
    public static final ArcSpecI instance = new ArcSpecI(25);

    public ArcSpecI(int i) {
        super(i);
    }
}
