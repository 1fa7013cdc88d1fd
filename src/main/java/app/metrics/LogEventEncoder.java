/*
 * Encodes a per-source drop record as logSource followed by logEventDropped. Both descriptors are
 * built when the class loads, with bq.a_2 properties 1 and 2.
 */
package app.metrics;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder implements yp.d_2 {

    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    public static final yp.c_2 logSourceField;

    public static final yp.c_2 logEventDroppedField;

    static {
        HashMap logSourceProperties = vz.a_2.i(bq.e_2.class, new bq.a_2(1));
        logSourceField = new yp.c_2("logSource", vz.a_2.j(logSourceProperties));
        HashMap logEventDroppedProperties = vz.a_2.i(bq.e_2.class, new bq.a_2(2));
        logEventDroppedField = new yp.c_2("logEventDropped", vz.a_2.j(logEventDroppedProperties));
    }

    @Override
    public final void a(Object obj, Object ctx) throws IOException {
        zn.e_2 drops = (zn.e_2) obj;
        yp.e_2 context = (yp.e_2) ctx;
        // Writes both fields with context.a, in the order of their property numbers.
        context.a(logSourceField,        drops.a);
        context.a(logEventDroppedField,  drops.b);
    }
}
