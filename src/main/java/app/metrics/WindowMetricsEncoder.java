/*
 * Encodes a metrics-window record as four fields, window, logSourceMetrics, globalMetrics and
 * appNamespace, each written with context.a. The descriptors are built once when the class loads,
 * with bq.a_2 properties numbered 1 to 4 in that order. MetricsEncoderRegistry maps zn.a_2 to this
 * encoder.
 */
package app.metrics;

import java.io.IOException;
import java.util.HashMap;

public final class WindowMetricsEncoder implements yp.d_2 {

    public static final WindowMetricsEncoder INSTANCE = new WindowMetricsEncoder();

    public static final yp.c_2 windowField;

    public static final yp.c_2 logSourceMetricsField;

    public static final yp.c_2 globalMetricsField;

    public static final yp.c_2 appNamespaceField;

    static {
        HashMap windowProperties = vz.a_2.i(bq.e_2.class, new bq.a_2(1));
        windowField = new yp.c_2("window", vz.a_2.j(windowProperties));
        HashMap logSourceMetricsProperties = vz.a_2.i(bq.e_2.class, new bq.a_2(2));
        logSourceMetricsField = new yp.c_2("logSourceMetrics", vz.a_2.j(logSourceMetricsProperties));
        HashMap globalMetricsProperties = vz.a_2.i(bq.e_2.class, new bq.a_2(3));
        globalMetricsField = new yp.c_2("globalMetrics", vz.a_2.j(globalMetricsProperties));
        HashMap appNamespaceProperties = vz.a_2.i(bq.e_2.class, new bq.a_2(4));
        appNamespaceField = new yp.c_2("appNamespace", vz.a_2.j(appNamespaceProperties));
    }

    @Override
    public final void a(Object obj, Object ctx) throws IOException {
        zn.a_2 stats = (zn.a_2) obj;
        yp.e_2 context = (yp.e_2) ctx;
        // Writes the fields in property order 1 to 4. Reordering these calls changes the encoded
        // order but not the property numbers.
        context.a(windowField,            stats.a);
        context.a(logSourceMetricsField,  stats.b);
        context.a(globalMetricsField,     stats.c);
        context.a(appNamespaceField,      stats.d);
    }
}
