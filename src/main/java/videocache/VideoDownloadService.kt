/*
 * Extends media3's DownloadService, which runs the downloads and its foreground notification
 * itself; this class supplies the shared manager, no scheduler and a progress notification on the
 * downloads channel.
 */
package videocache

import android.app.Notification
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Scheduler
import com.cynenix.android.R
import download.service.SettingsKey

/**
 * The Android service of the workout video downloads: runs the app's one DownloadManager
 * (SettingsKey) and shows the download progress while it works in the foreground.
 */
@UnstableApi
class VideoDownloadService : DownloadService(
    NOTIFICATION_ID,
    DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
    CHANNEL_ID,
    R.string.label_downloads,
    0,
) {
    /**
     * Returns SettingsKey's manager whenever the base class asks, so the service never builds its
     * own.
     */
    override fun getDownloadManager(): DownloadManager = SettingsKey.getDownloadManager(this)

    /** Downloads resume when the service runs again; no job scheduler restarts them. */
    override fun getScheduler(): Scheduler? = null

    /**
     * The base class calls this again on each update interval with the current downloads;
     * notMetRequirements lets the notification say why downloads are waiting.
     */
    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification =
        DownloadNotificationHelper(this, CHANNEL_ID).buildProgressNotification(
            this, android.R.drawable.stat_sys_download, null, null, downloads, notMetRequirements
        )

    private companion object {
        // Must not be 0, because media3 treats 0 as running without a foreground notification.
        const val NOTIFICATION_ID = 1
        // The same id goes to the constructor and to the notification helper, so notifications
        // post to the channel the base class creates.
        const val CHANNEL_ID = "downloads"
    }
}
