package app.fight;

import kotlinx.serialization.KSerializer;

@j10.h_2
public final class LazySerializerHolder {
    public static final LazySerializerHolder INSTANCE = new LazySerializerHolder();
    /**
     * Built on first access with PUBLICATION mode, so concurrent first calls may each build one
     * but all see a single published value.
     */
    public static final Object lazySerializer = sx.b_2.E(ax.j.PUBLICATION, new util.DefaultProviders(19));

    /**
     * Returns the lazily built serializer; every call after the first gets that same instance.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((ax.i_2) lazySerializer).getValue();
    }
}
