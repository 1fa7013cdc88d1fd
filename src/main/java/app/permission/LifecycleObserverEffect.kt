/*
 * Ignores its argument when invoked, passes the observer to the lifecycle's a call, and returns a
 * LifecycleObserverDisposable for the same lifecycle and observer. Kind only picks the
 * disposable's kind: 0 stays 0, and any other value becomes 1.
 */
package app.permission

import androidx.lifecycle.q
import androidx.lifecycle.t_2
import app.runtime.j0_2

class LifecycleObserverEffect(private val lifecycle: q, private val observer: t_2, private val kind: Int) : (j0_2) -> Any {
    override fun invoke(p1: j0_2): Any {
        when (kind) {
            0 -> {
                lifecycle.a(observer)
                return LifecycleObserverDisposable(lifecycle, observer, 0)
            }
            else -> {
                lifecycle.a(observer)
                return LifecycleObserverDisposable(lifecycle, observer, 1)
            }
        }
    }
}
