/*
 * Handles a lifecycle callback in one of two ways, chosen by kind. Kind 0 resumes a waiting
 * continuation with Unit. Any other kind logs "Application Foregrounded" through a
 * ForegroundTracker's logger.
 */
package app.imageload

import androidx.lifecycle.f_2
import androidx.lifecycle.v_2
import app.async.ResumableContinuation
import app.diagnostics.ConfigStore
import app.session.ForegroundTracker

class LifecycleObserverAdapter(
    private val kind: Int,
    private val target: Any
) : f_2 {
    override fun F(
        owner: v_2
    ) {
        when (kind) {
            0 -> ((target) as ResumableContinuation<Unit>).resumeWith(Result.success(Unit))
            else -> ConfigStore.log((target as ForegroundTracker).logger(), "Application Foregrounded", null, 6)
        }
    }
}
