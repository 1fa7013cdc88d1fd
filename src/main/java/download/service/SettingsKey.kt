package download.service

import android.content.Context
import java.io.File
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import jb.DeviceProfile
import o6.m_2
import z5.w_2
import z5.z_2

/**
 * Every accessor is synchronized on this object, so each shared instance is built at most once by
 * the getters.
 */
object SettingsKey {
    private var downloadManager: m_2? = null

    private var cacheDirectory: File? = null
    private var downloadCache: z5.b_2? = null
    private var databaseProvider: x5.b_2? = null
    private var downloadExecutor: t7.e_2? = null
    private var scheduler: DeviceProfile? = null

    @Synchronized
    fun getDatabaseProvider(context: Context): x5.b_2 {
        // Built from the application context so this singleton never holds on to an Activity.
        return databaseProvider ?: x5.b_2(context.applicationContext, "exoplayer_internal.db", null, 1).also { databaseProvider = it }
    }

    @Synchronized
    fun getDownloadCache(context: Context): z5.b_2 {
        if (cacheDirectory == null) {
            // Uses filesDir if cacheDir is null. The choice is fixed on the first call.
            cacheDirectory = context.cacheDir ?: context.filesDir
        }
        val downloadContentDirectory = File(cacheDirectory, "downloads")

        return downloadCache ?:  z_2(downloadContentDirectory, w_2(), getDatabaseProvider(context)).also {
            if (downloadCache == null) {
                downloadCache = it
            }
        }
    }

    @Synchronized
    fun getDownloadManager(context: Context): m_2 {
        // Calling createDownloadManager directly always builds a new manager and replaces the
        // stored one.
        return downloadManager ?: createDownloadManager(context)
    }

    @Synchronized
    fun createDownloadManager(context: Context): m_2 {
        val downloaderConstructorHelper = m_2.o

        val databaseProvider2 = getDatabaseProvider(context)

        val downloadCache = getDownloadCache(context)

        val cookieManager = CookieManager()
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        // This sets the process-wide default CookieHandler, so it affects all later
        // HttpURLConnection traffic.
        CookieHandler.setDefault(cookieManager)

        // The t7.e_2 instance is shared by all managers, but each manager gets its own
        // single-thread pool.
        return (downloadExecutor ?: t7.e_2(1)
            .also { downloadExecutor = it }).let {
            val executor: ExecutorService = Executors.newFixedThreadPool(1)
            m_2(
                context,
                databaseProvider2,
                downloadCache,
                it,
                executor)
        }
        .apply {
            // Limit the manager to a single parallel download
            if (j != 1) {
                // Skipped when j is already 1, so no message is posted.
                j = 1
                f++
                c.obtainMessage(5, 1, 0).sendToTarget()
            }
        }.also { downloadManager = it }
    }
}
