package download.service

import android.content.Context
import app.events.EventDispatcher
import app.logging.BreadcrumbLogger
import app.workout2.CountedItem
import app.workout2.DownloadStatus
import app.workout2.ErrorMessage
import app.workout2.Removing
import app.workout2.Restarting
import app.workout2.SessionSelection
import app.workout2.SettingsDefault
import o6.a_2
import o6.c_2

class Notifier(private val context: Context, private val bus: EventDispatcher) {
    private val logger: BreadcrumbLogger = BreadcrumbLogger("ApolloUserService")
    /**
     * Only queues message 8 with the id string on the manager's handler. The download can still
     * show up in loadDownloads right after this returns.
     */
    fun deleteDownload(workoutId: Int) {
        logger.logMessage("CALL deleteDownload: workoutId = $workoutId")
        val downloadManager = SettingsKey.getDownloadManager(context)
        val downloadId = workoutId.toString()
        // Post the removal request to the download manager's handler
        downloadManager.f++
        downloadManager.c.obtainMessage(8, downloadId).sendToTarget()
    }

    fun getDownloadState(workoutId: Int): SessionSelection {
        logger.logMessage("CALL getDownloadState: workoutId = $workoutId")
        // A workout with no stored download reports NONE rather than null.
        val download = loadDownloads()[workoutId] ?: return DownloadStatus.NONE
        return when (download.b) {
            0 -> DownloadStatus.QUEUED
            7 -> Restarting
            // Progress comes from download.h.b via toInt. The callback path always sends 0
            // instead.
            2 -> CountedItem(download.h.b.toInt())
            3 -> SettingsDefault
            // A stored record has no exception, so the message is always null here.
            4 -> ErrorMessage(null)
            5 -> Removing
            else -> DownloadStatus.NONE
        }
    }

    /**
     * Same mapping as getDownloadState, applied to every stored download and keyed by workout id.
     */
    fun getDownloadStates() =
        loadDownloads().mapValues { (_, download) ->
            when (download.b) {
                0 -> DownloadStatus.QUEUED
                7 -> Restarting
                2 -> CountedItem(download.h.b.toInt())
                3 -> SettingsDefault
                4 -> ErrorMessage(null)
                5 -> Removing
                else -> DownloadStatus.NONE
            }
        }

    /**
     * If reading fails, the exception is reported and the rows read so far are returned. This can
     * be an empty map.
     */
    fun loadDownloads(): Map<Int, c_2> {
        val result = mutableMapOf<Int, c_2>()

        try {
            val downloadIndex = SettingsKey.getDownloadManager(context).b
            downloadIndex.b()
            val cursor = downloadIndex.c(
                a_2.g(IntArray(0)),
                null
            )
            while (cursor.moveToPosition(cursor.position + 1)) {
                val download = a_2.e(cursor)
                // When two rows share an id, the row read last wins.
                result[download.a.q.toInt()] = download
            }
        }
        catch (e: Exception) {
            logger.reportException(e)
        }
        return result
    }
}
