/*
 * Value provider whose result depends on kind. Kind 0 builds a new SessionEventHandler on every
 * call; any other kind returns the stored owner unchanged.
 */
package app.transport2;

import android.content.Context;

import app.mapping.ResponseMapper;

import inject.ValueProvider;

import session.SessionEventHandler;

public final class TransportProvider implements ValueProvider {
    public final int kind;
    public final Object owner;

    public TransportProvider(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                // Here owner must be another TransportProvider whose owner is a Context; otherwise
                // a cast throws ClassCastException.
                return new SessionEventHandler((Context) ((TransportProvider) obj).owner, new ResponseMapper(2), new app.bluetooth.ResponseMapper(1), 24);
            default:
                return obj;
        }
    }
}
