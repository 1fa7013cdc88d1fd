/*
 * Serves the assigned DestroyedLifecycle as its Lifecycle; getLifecycle returns null until
 * registry is set.
 */
package app.support;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityLifecycleOwner implements LifecycleOwner {
    public DestroyedLifecycle registry;

    @Override
    public final Lifecycle getLifecycle() {
        return registry;
    }
}
