package app.injection2;

import core.EdgeSet;
import javax.inject.Provider;

/**
 * Provider that returns a new EdgeSet on each get call, with no caching of its own.
 */
public final class EdgeAdapter2 implements Provider {
    @Override
    public final Object get() {
        return new EdgeSet();
    }
}
