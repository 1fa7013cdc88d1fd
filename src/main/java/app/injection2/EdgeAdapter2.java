package app.injection2;

import core.EdgeSet;
import provider.ObjectProvider;

/**
 * Provider that returns a new EdgeSet on each get call, with no caching of its own.
 */
public final class EdgeAdapter2 implements ObjectProvider {
    @Override
    public final Object get() {
        return new EdgeSet();
    }
}
