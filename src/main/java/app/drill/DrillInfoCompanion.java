/*
 * A singleton that hands out one serializer, built on first use from DefaultProviders(9) and then
 * cached.
 */
package app.drill;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;
import util.DefaultProviders;

@Serializable
public final class DrillInfoCompanion {
    public static final DrillInfoCompanion INSTANCE = new DrillInfoCompanion();
    /**
     * PUBLICATION mode lets several threads run the initializer at once, but all of them get the
     * first value published.
     */
    public static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultProviders(9));

    public final KSerializer serializer() {
        return ((KSerializer) ((Lazy) lazySerializer).getValue());
    }
}
