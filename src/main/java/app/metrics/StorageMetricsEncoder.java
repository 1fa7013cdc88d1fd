/*
 * Encodes a storage record by writing its single value with context.a under the storageMetrics
 * descriptor. That descriptor is built when the class loads, with bq.a_2 property 1.
 */
package app.metrics;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements yp.d_2 {

    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();

    public static final yp.c_2 storageMetricsField;

    static {
        HashMap storageMetricsProperties = vz.a_2.i(bq.e_2.class, new bq.a_2(1));
        storageMetricsField = new yp.c_2("storageMetrics", vz.a_2.j(storageMetricsProperties));
    }

    @Override
    public final void a(Object obj, Object ctx) throws IOException {
        zn.b_2 metrics = (zn.b_2) obj;
        ((yp.e_2) ctx).a(storageMetricsField, metrics.a);
    }
}
