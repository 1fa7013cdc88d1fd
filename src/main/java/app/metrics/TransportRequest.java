/*
 * Holds the destination set, the transport context and the MetricsRuntime that built it, as
 * assembled by MetricsRuntime.toTransportRequest. It has no behavior of its own.
 */
package app.metrics;

import java.util.Set;

public final class TransportRequest implements tn.e_2 {

    public final Set destinations;
    public final TransportContext context;
    public final MetricsRuntime transportFactory;

    public TransportRequest(Set destinations, TransportContext context, MetricsRuntime transportFactory) {
        this.destinations   = destinations;
        this.context        = context;
        this.transportFactory = transportFactory;
    }
}
