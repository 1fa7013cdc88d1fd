/*
 * Encodes a dropped-events record as eventsDroppedCount followed by reason. Both descriptors are
 * built once when the class loads, with bq.a_2 properties 1 and 3.
 */
package app.metrics;

import java.io.IOException;
import java.util.HashMap;

public final class EventsDroppedEncoder implements yp.d_2 {

    public static final EventsDroppedEncoder INSTANCE = new EventsDroppedEncoder();

    public static final yp.c_2 eventsDroppedCountField;

    public static final yp.c_2 reasonField;

    static {
        HashMap eventsDroppedCountProperties = vz.a_2.i(bq.e_2.class, new bq.a_2(1));
        eventsDroppedCountField = new yp.c_2("eventsDroppedCount", vz.a_2.j(eventsDroppedCountProperties));
        HashMap reasonProperties = vz.a_2.i(bq.e_2.class, new bq.a_2(3));
        reasonField = new yp.c_2("reason", vz.a_2.j(reasonProperties));
    }

    @Override
    public final void a(Object obj, Object ctx) throws IOException {
        zn.d_2 dropped = (zn.d_2) obj;
        yp.e_2 context = (yp.e_2) ctx;
        // Writes the count with context.e and the reason with context.a, in descriptor order.
        context.e(eventsDroppedCountField, dropped.a);
        context.a(reasonField, dropped.b);
    }
}
