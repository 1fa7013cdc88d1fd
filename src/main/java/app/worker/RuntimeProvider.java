/*
 * Builds a new ExecutorRuntime on every get(). It asks each of its five providers for an instance,
 * in constructor-argument order, and casts each result to the type ExecutorRuntime expects.
 */
package app.worker;

public final class RuntimeProvider implements app.inject.InstanceFactory {

    public final app.provider.InstanceProvider executorProvider;
    public final app.provider.InstanceProvider storeProvider;
    /**
     * Typed as SwitchProvider, whose kind 0 branch returns the ConfigHolder cast below; any other
     * kind returns a ConnectionState, and that cast fails.
     */
    public final SwitchProvider configProvider;
    public final app.provider.InstanceProvider syncerProvider;
    public final app.provider.InstanceProvider metricsProvider;

    public RuntimeProvider(app.provider.InstanceProvider executorProvider, app.provider.InstanceProvider storeProvider, SwitchProvider configProvider, app.provider.InstanceProvider syncerProvider, app.provider.InstanceProvider metricsProvider) {
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
        this.syncerProvider = syncerProvider;
        this.metricsProvider = metricsProvider;
    }

    @Override
    public final Object get() {
        // Whether runtimes share instances depends on each provider; a result of the wrong type
        // throws ClassCastException here.
        final java.util.concurrent.Executor executor = (java.util.concurrent.Executor) this.executorProvider.get();
        final app.backend.BackendStore store = (app.backend.BackendStore) this.storeProvider.get();
        final app.support.ConfigHolder configProvider = (app.support.ConfigHolder) this.configProvider.get();
        final app.persistence.SyncStore syncer = (app.persistence.SyncStore) this.syncerProvider.get();
        final app.metrics.MetricsRecorder metrics = (app.metrics.MetricsRecorder) this.metricsProvider.get();
        return new app.worker.ExecutorRuntime(executor, store, configProvider, syncer, metrics);
    }
}
