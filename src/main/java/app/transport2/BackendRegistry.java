/*
 * Creates transport backends by name on first request and caches them. Each factory is found
 * through an Interpreter built over the application context. Each backend gets its own
 * BackendContext, built from the shared handler's context, wall and monotonic time sources, plus
 * the name.
 */
package app.transport2;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

import session.SessionEventHandler;

import timing.TimeSource;

import app.analytics2.Interpreter;

public final class BackendRegistry {
    public final HashMap backends;
    public final Interpreter factories;
    public final SessionEventHandler settings;

    public BackendRegistry(Context context, SessionEventHandler settings) {
        Interpreter interpreter = new Interpreter();
        interpreter.backendProviders = null;
        interpreter.applicationContext = context;
        this.backends = new HashMap<>();
        this.factories = interpreter;
        this.settings = settings;
    }

    /**
     * Synchronized, so concurrent callers asking for the same name receive one shared backend
     * instead of each creating one.
     */
    public final synchronized TransportBackend get(String str) {
        if (this.backends.containsKey(str)) {
            return (TransportBackend) this.backends.get(str);
        }
        CctBackendFactory factory = this.factories.getFactory(str);
        if (factory == null) {
            // When no factory matches, nothing is cached, so a later call with the same name
            // repeats the factory lookup.
            return null;
        }
        SessionEventHandler handler = this.settings;
        Context context = (Context) handler.context;
        TimeSource wallTimeSource = (TimeSource) handler.wallTimeSource;
        TimeSource monotonicTimeSource = (TimeSource) handler.monotonicTimeSource;
        TransportBackend backend = factory.create(new BackendContext(context, wallTimeSource, monotonicTimeSource, str));
        // Caching after creation means each factory's create runs at most once per name for this
        // registry.
        this.backends.put(str, backend);
        return backend;
    }
}
