/*
 * Calls yp.c_2.a with "clientMetrics" when the class loads. Encoding through a always throws the
 * exception that vz.a_2.d builds from the object.
 */
package app.metrics;

public final class ClientMetricsEncoder implements yp.d_2 {

    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

    static {
        yp.c_2.a("clientMetrics");
    }

    @Override
    public final void a(Object obj, Object ctx) {
        throw vz.a_2.d(obj);
    }
}
