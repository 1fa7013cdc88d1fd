package app.injection2;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import javax.inject.Provider;

/**
 * Provider that returns a new activity-retained lifecycle (Hilt's RetainedLifecycleImpl) on each get call, with no caching of its own.
 */
public final class EdgeAdapter2 implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
