/*
 * Turns download manager callbacks into WorkoutDownloadAppEvent dispatches on the given
 * EventDispatcher: a state change maps the download's integer state to a SessionSelection, and a
 * removal always sends REMOVED.
 */
package download.service

import app.events.EventDispatcher
import app.events.WorkoutDownloadAppEvent
import app.ui6.ComponentHolder
import app.workout2.CountedItem
import app.workout2.DownloadStatus
import app.workout2.ErrorMessage
import app.workout2.Removing
import app.workout2.Restarting
import app.workout2.SessionSelection
import app.workout2.SettingsDefault
import o6.c_2
import o6.k
import o6.m_2

class DownloadEventListener(private val eventBus: EventDispatcher) : k {
    override fun b(
        downloadManager: m_2?,
        download: c_2,
        finalException: Exception?
    ) {
        val downloadId = download.a.q.toInt()
        // Codes 1, 6 and any unlisted code map to NONE. State 2 always reports progress 0 on this
        // path, and only state 4 carries the final exception's message, which is null when no
        // exception was passed.
        val state: SessionSelection = when (download.b) {
            0 -> DownloadStatus.QUEUED
            7 -> Restarting
            2 -> CountedItem(0)
            3 -> SettingsDefault
            4 -> ErrorMessage(finalException?.message)
            5 -> Removing
            else -> DownloadStatus.NONE
        }
        eventBus.dispatch(WorkoutDownloadAppEvent(ComponentHolder(state)))
    }

    override fun d(downloadManager: m_2?, download: c_2) {
        val downloadId = download.a.q.toInt()
        eventBus.dispatch(WorkoutDownloadAppEvent(ComponentHolder(DownloadStatus.REMOVED)))
    }
}
