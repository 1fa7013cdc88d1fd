/*
 * Wraps a factory so the value from its get is cached after the first completed call. Later calls
 * return it without locking. The synchronized block stops concurrent first calls from each
 * building a value.
 */
package app.scoped;

import zw.a_2;

public final class ScopedProvider implements a_2 {
    /**
     * Sentinel for "no value yet", compared by identity, so a null result from the delegate is
     * still cached.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile ScopedFactory delegate;
    public volatile Object instance;

    public static a_2 of(ScopedFactory provider) {
        // An argument that is already a ScopedProvider is returned as is, so wrappers are never
        // nested.
        if ((Object) provider instanceof ScopedProvider) {
            return provider;
        }
        ScopedProvider scoped = new ScopedProvider();
        scoped.instance = UNINITIALIZED;
        scoped.delegate = provider;
        return scoped;
    }

    @Override
    public final Object get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result != uninitialized) {
            return result;
        }
        // Double-checked locking: the delegate is asked only once, then dropped.
        synchronized (this) {
            result = this.instance;
            if (result == uninitialized) {
                result = this.delegate.get();
                Object currentInstance = this.instance;
                // If delegate.get re-entered this provider on the same thread and stored a
                // different value, the cycle is reported rather than one value silently replacing
                // the other.
                if (currentInstance != uninitialized && currentInstance != result) {
                    throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
                }
                this.instance = result;
                // Releasing the delegate lets it be collected; later calls take the fast path and
                // never touch it.
                this.delegate = null;
            }
        }
        return result;
    }
}
