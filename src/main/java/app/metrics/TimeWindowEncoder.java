/*
 * Encodes a time window as startMs followed by endMs, both written with context.e. Both
 * descriptors are built once when the class loads, with bq.a_2 properties 1 and 2.
 */
package app.metrics;

import java.io.IOException;
import java.util.HashMap;

public final class TimeWindowEncoder implements yp.d_2 {

    public static final TimeWindowEncoder INSTANCE = new TimeWindowEncoder();

    public static final yp.c_2 startMsField;

    public static final yp.c_2 endMsField;

    static {
        HashMap startMsProperties = vz.a_2.i(bq.e_2.class, new bq.a_2(1));
        startMsField = new yp.c_2("startMs", vz.a_2.j(startMsProperties));
        HashMap endMsProperties = vz.a_2.i(bq.e_2.class, new bq.a_2(2));
        endMsField = new yp.c_2("endMs", vz.a_2.j(endMsProperties));
    }

    @Override
    public final void a(Object obj, Object ctx) throws IOException {
        zn.g_2 window = (zn.g_2) obj;
        yp.e_2 context = (yp.e_2) ctx;
        // The start is written before the end, so the output order matches the property numbers.
        context.e(startMsField, window.a);
        context.e(endMsField,   window.b);
    }
}
