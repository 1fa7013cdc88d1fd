package app.drill;

import app.core.LazyMode;
import app.core.LazyValue;
import app.serialization.Serializable2;
import app.stdlib.ClosableKt;
import kotlinx.serialization.KSerializer;
import util.DefaultProviders;

@Serializable2
public final class DrillInfoCompanion {
    public static final DrillInfoCompanion INSTANCE = new DrillInfoCompanion();
    /**
     * The serializer is created lazily on first access; in publication mode concurrent callers may
     * each build one, but only one value is kept.
     */
    public static final Object lazySerializer = ClosableKt.lazy(LazyMode.PUBLICATION, new DefaultProviders(9));

    /**
     * Every call returns the same cached serializer once the lazy value is set.
     */
    public final KSerializer serializer() {
        return ((KSerializer) ((LazyValue) lazySerializer).getValue());
    }
}
