/*
 * Forwards each get to the provider it wraps. The once-only building comes from that delegate, as
 * LazyFactory wraps it, not from this class.
 */
package app.lazy;

import javax.inject.Provider;

/**
 * A provider that builds its instance on the first get and keeps it (app/injection2/ProviderRegistry's player,
 * media source factory and bandwidth meter), through Dagger's DoubleCheck.
 */
public final class LazyProvider implements Provider {
    private final Provider delegate;

    LazyProvider(Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
