package app.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

// Lifecycle that always reports DESTROYED and ignores observers.
class DestroyedLifecycle : Lifecycle() {
    /**
     * Observers are dropped, so no lifecycle callbacks ever arrive.
     */
    override fun addObserver(observer: LifecycleObserver) {}
    override fun removeObserver(observer: LifecycleObserver) {}
    /**
     * Code that checks the state treats this owner as already finished.
     */
    override val currentState: Lifecycle.State get() = Lifecycle.State.DESTROYED
}
