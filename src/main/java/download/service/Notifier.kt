/*
 * Reads and deletes workout downloads through the DownloadManager held by SettingsKey, using the
 * workout id's decimal string as the request id. loadDownloads walks the manager's download index
 * into a map from Int id to Download. getDownloadState and getDownloadStates both read that map
 * and turn each Download's state code into a SessionSelection. Each public call fetches the
 * manager from SettingsKey, which creates it on first use.
 */
package download.service

import android.content.Context
import app.events.EventDispatcher
import app.logging.BreadcrumbLogger
import app.workout2.CountedItem
import app.workout2.ErrorMessage
import app.workout2.Removing
import app.workout2.Restarting
import app.workout2.SessionIdle
import app.workout2.SessionLoading
import app.workout2.SessionSelection
import app.workout2.SettingsDefault
import androidx.media3.exoplayer.offline.Download

class Notifier(private val context: Context, private val bus: EventDispatcher) {
    private val logger: BreadcrumbLogger = BreadcrumbLogger("ApolloUserService")
    fun deleteDownload(workoutId: Int) {
        logger.logMessage("CALL deleteDownload: workoutId = $workoutId")
        val downloadManager = SettingsKey.getDownloadManager(context)
        // Written as a plain decimal string so that the toInt parse in loadDownloads maps the
        // entry back to the same workout id.
        val downloadId = workoutId.toString()
        // Post the removal request to the download manager's handler
        downloadManager.removeDownload(downloadId)
    }

    fun getDownloadState(workoutId: Int): SessionSelection {
        logger.logMessage("CALL getDownloadState: workoutId = $workoutId")
        // Each call re-reads the whole index. An id that is absent, or any id when the read failed
        // and returned an empty map, yields SessionIdle.
        val download = loadDownloads()[workoutId] ?: return SessionIdle
        return when (download.state) {
            0 -> SessionLoading
            7 -> Restarting
            // Progress comes from download.percentDownloaded via toInt. The callback path always
            // sends 0 instead.
            2 -> CountedItem(download.percentDownloaded.toInt())
            3 -> SettingsDefault.INSTANCE
            // Unlike the event listener, this path gives the failure state no message.
            4 -> ErrorMessage(null)
            5 -> Removing
            else -> SessionIdle
        }
    }

    /**
     * Applies the same state mapping as getDownloadState to every loaded download, keyed by
     * workout id.
     */
    fun getDownloadStates() =
        loadDownloads().mapValues { (_, download) ->
            when (download.state) {
                0 -> SessionLoading
                7 -> Restarting
                2 -> CountedItem(download.percentDownloaded.toInt())
                3 -> SettingsDefault.INSTANCE
                4 -> ErrorMessage(null)
                5 -> Removing
                else -> SessionIdle
            }
        }

    fun loadDownloads(): Map<Int, Download> {
        val result = mutableMapOf<Int, Download>()

        try {
            val downloadIndex = SettingsKey.getDownloadManager(context).downloadIndex
            downloadIndex.getDownloads().use { cursor ->
                while (cursor.moveToPosition(cursor.position + 1)) {
                    val download = cursor.download
                    // A later row with the same id replaces the earlier one. A non-numeric request
                    // id makes toInt throw, and the catch below then returns only the rows read so
                    // far.
                    result[download.request.id.toInt()] = download
                }
            }
        }
        catch (e: Exception) {
            // Any failure, including opening the index, is reported rather than thrown, so callers
            // always get a map, possibly empty.
            logger.reportException(e)
        }
        return result
    }
}
