/*
 * Wraps media3's static start calls for VideoDownloadService and keeps the context they need; one
 * method starts it as an ordinary service, the other as a foreground service.
 */
package videocache

import android.content.Context

/**
 * Starts the service that runs the workout video downloads ([VideoDownloadService], over the
 * download cache's DownloadManager in download.service.SettingsKey). MainActivity starts it on
 * launch, except with Gen2 consoles.
 */
class DownloadService(private val context: Context) {
    /**
     * Starts the service in the background; throws IllegalStateException where the system refuses
     * background starts, and the caller then starts it in the foreground.
     */
    fun startServiceIfNecessary() {
        // Fully qualified because this class has the same name as media3's DownloadService.
        androidx.media3.exoplayer.offline.DownloadService.start(context, VideoDownloadService::class.java)
    }

    fun startServiceForeground() {
        // A foreground start has to be followed by a notification, which VideoDownloadService
        // supplies through getForegroundNotification.
        androidx.media3.exoplayer.offline.DownloadService.startForeground(context, VideoDownloadService::class.java)
    }
}
