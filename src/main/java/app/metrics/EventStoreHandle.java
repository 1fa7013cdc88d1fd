/*
 * Holds providers, a backend and a store, all public and assigned from outside after construction.
 * close fetches the store from eventStoreProvider and closes it.
 */
package app.metrics;

import java.io.Closeable;

public final class EventStoreHandle implements Closeable {

    public zw.a_2 contextProvider;

    public xn.d_2 backend;

    public zw.a_2 clockProvider;

    public eo.e_2 sqliteStore;

    public zw.a_2 eventStoreProvider;

    public zw.a_2 runtimeProvider;

    @Override
    public final void close() {
        ((eo.i_2) (eo.d_2) eventStoreProvider.get()).close();
    }
}
