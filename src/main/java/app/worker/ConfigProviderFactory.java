/*
 * Builds one of two objects depending on kind. For 0 it returns a SchedulerConfig holding a
 * ResponseMapper and a map that gives each delivery priority its PriorityConfig. For any other
 * value it returns an ExecutorWrapper around a new single-thread executor. Each call to get builds
 * fresh objects; nothing is cached.
 */
package app.worker;

public final class ConfigProviderFactory implements app.inject.InstanceFactory {
    public final int kind;

    public ConfigProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                    final app.mapping.ResponseMapper clock = new app.mapping.ResponseMapper(2);
                    final java.util.HashMap configs = new java.util.HashMap();

                    if (java.util.Collections.EMPTY_SET == null) {
                        throw new java.lang.NullPointerException("Null flags");
                    }
                    // DEFAULT gets 30000 as its first value and 86400000 as its second, with no
                    // flags; HIGHEST below differs only in its first value, 1000.
                    app.scheduling.PriorityConfig requestLifecycle = new app.scheduling.PriorityConfig(30000L, 86400000L, java.util.Collections.EMPTY_SET);
                    configs.put(app.delivery.Priority.DEFAULT, requestLifecycle);

                    java.util.Set configFlags = java.util.Collections.EMPTY_SET;
                    if (configFlags == null) {
                        throw new java.lang.NullPointerException("Null flags");
                    }
                    requestLifecycle = new app.scheduling.PriorityConfig(1000L, 86400000L, configFlags);
                    configs.put(app.delivery.Priority.HIGHEST, requestLifecycle);

                    configFlags = java.util.Collections.EMPTY_SET;
                    if (configFlags == null) {
                        throw new java.lang.NullPointerException("Null flags");
                    }

                    // VERY_LOW is the only priority given a flag, DEVICE_IDLE, held in an
                    // unmodifiable set, and it uses 86400000 for both values.
                    app.scheduling.ConfigFlag[] deviceStates = {app.scheduling.ConfigFlag.DEVICE_IDLE};
                    java.util.Set deviceIdleFlags = java.util.Collections.unmodifiableSet(new java.util.HashSet(java.util.Arrays.asList(deviceStates)));
                    if (deviceIdleFlags == null) {
                        throw new java.lang.NullPointerException("Null flags");
                    }
                    requestLifecycle = new app.scheduling.PriorityConfig(86400000L, 86400000L, deviceIdleFlags);
                    configs.put(app.delivery.Priority.VERY_LOW, requestLifecycle);

                    // Every Priority constant needs an entry. The map has three keys, so if
                    // Priority declares more, the call throws here, and adding a constant requires
                    // a matching put above.
                    if (configs.keySet().size() < app.delivery.Priority.values().length) {
                        throw new IllegalStateException("Not all priorities have been configured");
                    }
                    new java.util.HashMap();
                    return new app.scheduling.SchedulerConfig(clock, configs);
            default:
                    // A new executor and wrapper are made on every call, so objects from two calls
                    // never share a thread.
                    java.util.concurrent.ExecutorService executorService = java.util.concurrent.Executors.newSingleThreadExecutor();
                    return new app.concurrent.ExecutorWrapper(3, executorService);
        }
    }
}
