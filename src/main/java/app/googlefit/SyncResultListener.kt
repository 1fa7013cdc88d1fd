/*
 * Receives Google Fit task results for GoogleFitService. When a task completes, it dispatches a
 * GoogleFitAppEvent wrapping a new OfflineState on the auth session's event bus. A failure is
 * reported through the service's logger unless mode is 1.
 */
package app.googlefit

import app.events.GoogleFitAppEvent
import app.events.OfflineState
import com.cynenix.base.model.session.SyncSessionInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

class SyncResultListener(
    val service: GoogleFitService,
    val mode: Int
) : OnCompleteListener<Void>, OnFailureListener {

    /**
     * A session sync result maps to mode 2, so its failures are reported.
     */
    constructor(service: GoogleFitService, info: SyncSessionInfo) : this(service, 2)

    override fun onComplete(authTask: Task<Void>) {
        val repository = service.repository
        val task = OfflineState()
        val eventChannel = repository.eventBus

        eventChannel.dispatch(GoogleFitAppEvent(task))
    }

    override fun onFailure(e: Exception) {
        when (mode) {
            // Mode 1 ignores the failure.
            1 -> {}
            else -> service.logger.reportException(e)
        }
    }
}
