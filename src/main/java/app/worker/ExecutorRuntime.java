/*
 * A TaskScheduler that stores the executor, backend store, config holder, sync store and metrics
 * recorder it is built with; RuntimeProvider creates a new one on each get().
 */
package app.worker;

public final class ExecutorRuntime implements app.worker.TaskScheduler {

    /**
     * The logger is named after ConnectionState, not this class, so its records appear under that
     * name.
     */
    public static final java.util.logging.Logger LOGGER = java.util.logging.Logger.getLogger(app.transport.ConnectionState.class.getName());
    public final java.util.concurrent.Executor executor;
    public final app.backend.BackendStore store;
    public final app.support.ConfigHolder configProvider;
    public final app.persistence.SyncStore syncer;
    public final app.metrics.MetricsRecorder metrics;

    public ExecutorRuntime(java.util.concurrent.Executor executor, app.backend.BackendStore store, app.support.ConfigHolder configProvider, app.persistence.SyncStore syncer, app.metrics.MetricsRecorder metrics) {
        this.executor = executor;
        this.store = store;
        this.configProvider = configProvider;
        this.syncer = syncer;
        this.metrics = metrics;
    }
}
