/*
 * Shares one ArcBase subclass instance, built with argument 25, as instance.
 */
package gestures;

import arcs.ArcBase;

public final class ArcSpecA extends ArcBase {
    public static final ArcSpecA instance = new ArcSpecA(25);

    public ArcSpecA(int i) {
        super(i);
    }
}
