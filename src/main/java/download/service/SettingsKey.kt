/*
 * Lazily builds and keeps process-wide Media3 download objects: a database provider, a SimpleCache
 * in a downloads directory, an HTTP data source factory, and the DownloadManager that uses all
 * three. Every accessor is synchronized on the object, so concurrent first calls do not race.
 * getDownloadManager builds a manager only while none is stored. A direct createDownloadManager
 * call always builds a new one and replaces the stored reference.
 */
package download.service

import android.content.Context
import java.io.File
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.DownloadManager

object SettingsKey {
    private var downloadManager: DownloadManager? = null

    private var cacheDirectory: File? = null
    private var downloadCache: Cache? = null
    private var databaseProvider: StandaloneDatabaseProvider? = null
    private var downloadExecutor: DefaultHttpDataSource.Factory? = null

    @Synchronized
    fun getDatabaseProvider(context: Context): StandaloneDatabaseProvider {
        // Stores a provider built from the application context of whichever context is passed
        // first.
        return databaseProvider ?: StandaloneDatabaseProvider(context.applicationContext).also { databaseProvider = it }
    }

    @Synchronized
    fun getDownloadCache(context: Context): Cache {
        if (cacheDirectory == null) {
            // The first call fixes the directory; filesDir is used only when cacheDir is null.
            cacheDirectory = context.cacheDir ?: context.filesDir
        }
        val downloadContentDirectory = File(cacheDirectory, "downloads")

        // SimpleCache allows one instance per directory, so the stored cache has to be reused
        // rather than rebuilt. NoOpCacheEvictor means cached downloads are never evicted
        // automatically.
        return downloadCache ?:  SimpleCache(downloadContentDirectory, NoOpCacheEvictor(), getDatabaseProvider(context)).also {
            if (downloadCache == null) {
                downloadCache = it
            }
        }
    }

    @Synchronized
    fun getDownloadManager(context: Context): DownloadManager {
        // Later calls get the stored manager, whatever context they pass.
        return downloadManager ?: createDownloadManager(context)
    }

    @Synchronized
    fun createDownloadManager(context: Context): DownloadManager {
        val databaseProvider2 = getDatabaseProvider(context)

        val downloadCache = getDownloadCache(context)

        // Replaces the JVM-wide default cookie handler with one that accepts cookies only from the
        // server that set them; this runs each time a manager is created.
        val cookieManager = CookieManager()
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        CookieHandler.setDefault(cookieManager)

        // The upstream data source factory is shared by all managers, but each manager gets its own
        // single-thread pool.
        return (downloadExecutor ?: DefaultHttpDataSource.Factory()
            .also { downloadExecutor = it }).let {
            val executor: ExecutorService = Executors.newFixedThreadPool(1)
            // The manager keeps its download index in the shared database provider and writes
            // content into the shared cache.
            DownloadManager(
                context,
                databaseProvider2,
                downloadCache,
                it,
                executor)
        }
        .apply {
            // Limit the manager to a single parallel download; nothing is posted when it is
            // already 1.
            maxParallelDownloads = 1
        }.also { downloadManager = it }
    }
}
