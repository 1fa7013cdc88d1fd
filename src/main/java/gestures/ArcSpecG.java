/*
 * Shares one ArcBase subclass instance, built with argument 25, as instance.
 */
package gestures;

import arcs.ArcBase;

public final class ArcSpecG extends ArcBase {
    public static final ArcSpecG instance = new ArcSpecG(25);

    public ArcSpecG(int i) {
        super(i);
    }
}
