/*
 * Builds a registry once, when the class loads. It maps seven record classes to their encoder
 * singletons and wraps that map, with a second map, bq.g_2.a and 4, in a pv.c_2.
 */
package app.metrics;

import java.util.HashMap;

public abstract class MetricsEncoderRegistry {
    public static final pv.c_2 REGISTRY;

    static {
        HashMap encoders = new HashMap();
        HashMap otherEncoders = new HashMap();
        // MetricsEncoderRegistry itself serves as the key for ClientMetricsEncoder.
        encoders.put(MetricsEncoderRegistry.class, ClientMetricsEncoder.INSTANCE);
        // Nothing is ever added to otherEncoders, so it stays empty. Each remove only ensures that
        // a class never sits in both maps.
        otherEncoders.remove(MetricsEncoderRegistry.class);
        encoders.put(zn.a_2.class, WindowMetricsEncoder.INSTANCE);
        otherEncoders.remove(zn.a_2.class);
        encoders.put(zn.g_2.class, TimeWindowEncoder.INSTANCE);
        otherEncoders.remove(zn.g_2.class);
        encoders.put(zn.e_2.class, LogEventEncoder.INSTANCE);
        otherEncoders.remove(zn.e_2.class);
        encoders.put(zn.d_2.class, EventsDroppedEncoder.INSTANCE);
        otherEncoders.remove(zn.d_2.class);
        encoders.put(zn.b_2.class, StorageMetricsEncoder.INSTANCE);
        otherEncoders.remove(zn.b_2.class);
        encoders.put(zn.f_2.class, CacheSizeEncoder.INSTANCE);
        otherEncoders.remove(zn.f_2.class);

        // Passes copies of both maps, so the registry does not share the maps filled above.
        REGISTRY = new pv.c_2(
                new HashMap(encoders),
                new HashMap(otherEncoders),
                bq.g_2.a,
                4
        );
    }
}
