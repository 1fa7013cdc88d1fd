package app.metrics;

/**
 * toTransportRequest casts any event to un.a_2, so other implementations fail there.
 */
public interface MetricsEvent {
    // marker interface - no methods
}
