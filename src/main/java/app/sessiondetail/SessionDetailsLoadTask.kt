/*
 * Suspend extensions that run the view model's background work. Two feed session and sync-event
 * flows into SessionDetailsCollector, told apart by the second argument. One tracks the view and
 * refreshes the session after a short wait. The last triggers a sync after a longer wait. Each
 * collect suspends until its flow ends or the coroutine is cancelled.
 */
package app.sessiondetail

import analytics.SessionDetailsViewedEvent
import kotlinx.coroutines.delay

internal suspend fun SessionDetailViewModel.collectSessionUpdates() {
    sessionSource.sessions.collect(SessionDetailsCollector(this, 0))
}

internal suspend fun SessionDetailViewModel.collectSyncEvents() {
    syncManager.events.collect(SessionDetailsCollector(this, 1))
}

internal suspend fun SessionDetailViewModel.loadSessionDetails() {
    delay(500L)
    analytics.track(SessionDetailsViewedEvent(sessionId, origin))
    sessionRepository.refreshSession(sessionId)
        .onSuccess { syncManager.setError(null) }
        .onFailure { error ->
            errorLogger.logError(error)
            // A failed refresh is logged and still moves the load state to DONE, so the screen
            // stops waiting; success only clears the sync error.
            loadState.value = SessionDetailsLoadState.DONE
        }
}

internal suspend fun SessionDetailViewModel.syncAfterDelay() {
    delay(3000L)
    syncManager.sync()
}
