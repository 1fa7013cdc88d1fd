/*
 * Makes LazyProviders: of first wraps the given provider in DoubleCheck, so later gets return the
 * instance that the first get built.
 */
package app.lazy;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/** Wraps a provider so that it builds once (ProviderRegistry). */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static LazyProvider of(Provider provider) {
        return new LazyProvider(DoubleCheck.provider(provider));
    }
}
