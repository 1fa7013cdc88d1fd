/*
 * Calls DownloadService.startServiceIfNecessary on a fresh application. Through the shadow's
 * started-service queue, it checks that VideoDownloadService is started with the Media3 download
 * service init action.
 */
package videocache

import android.app.Application
import android.content.ComponentName
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadServiceTest {
    @Test
    fun launchStartsTheDeclaredVideoDownloadService() {
        val app = RuntimeEnvironment.getApplication()
        DownloadService(app).startServiceIfNecessary()
        val started = shadowOf(app).nextStartedService
        assertEquals(VideoDownloadService::class.java.name, started.component!!.className)
        // This is the init action of Media3's DownloadService, which starts the service without a
        // download command.
        assertEquals("androidx.media3.exoplayer.downloadService.action.INIT", started.action)
        // The manifest declares it, so the system can run it.
        val info = app.packageManager.getServiceInfo(ComponentName(app, VideoDownloadService::class.java), 0)
        // getServiceInfo throws NameNotFoundException for a service the package does not declare,
        // so reaching this check confirms the declaration.
        assertEquals("videocache.VideoDownloadService", info.name)
    }
}
