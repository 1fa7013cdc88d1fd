/*
 * Builds one of two objects depending on kind, giving the same three provider fields different
 * meanings. For 0 it makes a ConfigHolder from a Context, a SyncStore and a SchedulerConfig. For
 * anything else it makes a ConnectionState from two new mappers and from objects taken out of the
 * fields. In that case the fields must hold a RuntimeProvider, a DispatchHandlerFactory and a
 * BuilderFactory.
 */
package app.worker;

public final class SwitchProvider implements app.inject.InstanceFactory {
    public final int kind;
    public final app.provider.InstanceProvider contextProvider;
    public final app.provider.InstanceProvider storeProvider;
    public final app.inject.InstanceFactory settingsProvider;

    public SwitchProvider(app.provider.InstanceProvider contextProvider, app.provider.InstanceProvider storeProvider, app.inject.InstanceFactory requestProvider, int kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        // The factory passed as requestProvider is kept as settingsProvider.
        this.settingsProvider = requestProvider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                    final android.content.Context context = (android.content.Context) this.contextProvider.get();
                    final app.persistence.SyncStore observer = (app.persistence.SyncStore) this.storeProvider.get();
                    // Needs a ConfigProviderFactory of kind 0; other kinds return an
                    // ExecutorWrapper, and the cast fails.
                    final app.scheduling.SchedulerConfig store = (app.scheduling.SchedulerConfig) ((app.worker.ConfigProviderFactory) this.settingsProvider).get();
                    return new app.support.ConfigHolder(context, observer, store, 7);
            default:
                final app.mapping.ResponseMapper configProvider = new app.mapping.ResponseMapper(2);
                final app.bluetooth.ResponseMapper dispatcher = new app.bluetooth.ResponseMapper(1);
                // Here the field itself is cast to RuntimeProvider, whose get() in turn needs a
                // SwitchProvider of kind 0 to supply its ConfigHolder.
                final app.worker.TaskScheduler retrofitBuilder = (app.worker.TaskScheduler) ((app.worker.RuntimeProvider) this.contextProvider).get();
                final app.scheduling.DispatchHandler dispatcherProvider = (app.scheduling.DispatchHandler) ((app.scheduling.DispatchHandlerFactory) this.storeProvider).get();
                final app.net.RetrofitBuilder repository = (app.net.RetrofitBuilder) ((app.scheduling.BuilderFactory) this.settingsProvider).get();
                return new app.transport.ConnectionState(configProvider, dispatcher, retrofitBuilder, dispatcherProvider, repository);
        }
    }
}
