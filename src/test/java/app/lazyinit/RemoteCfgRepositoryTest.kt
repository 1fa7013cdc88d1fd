/*
 * Runs RemoteCfgRepository.fetchConfig with stub RemoteCfgApi objects. On success it checks the
 * returned config and the JSON written under KEY_REMOTE_CFG in RemoteCfgPrefs. On failure it
 * checks the failure outcome and that the earlier cached entry is left as it was.
 */
package app.lazyinit

import android.app.Application
import android.content.Context
import com.cynenix.base.model.RemoteCfg
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteCfgRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read sees what the repository has written by then.
     */
    private val cached get() = app.getSharedPreferences("RemoteCfgPrefs", Context.MODE_PRIVATE).getString("KEY_REMOTE_CFG", null)

    @Test
    fun fetchedConfigIsReturnedAndCachedAsJson() = runBlocking {
        val api = object : RemoteCfgApi {
            override suspend fun fetchRemoteCfg() = RemoteCfg(minVersionCode = 42)
        }
        assertEquals(RemoteCfg(42), RemoteCfgRepository(api, LazyServices(app)).fetchConfig())
        // An exact string match: the cached JSON holds only minVersionCode, with nothing else.
        assertEquals("{\"minVersionCode\":42}", cached)
    }

    @Test
    fun failedFetchGivesAFailureAndKeepsTheCache() = runBlocking {
        // apply updates the in-memory preferences at once, so the entry is already visible when
        // the repository reads it.
        app.getSharedPreferences("RemoteCfgPrefs", Context.MODE_PRIVATE).edit().putString("KEY_REMOTE_CFG", "{\"minVersionCode\":1}").apply()
        val api = object : RemoteCfgApi {
            override suspend fun fetchRemoteCfg(): RemoteCfg = throw IOException("offline")
        }
        val outcome = RemoteCfgRepository(api, LazyServices(app)).fetchConfig()
        // The failed outcome's text begins with Failure( followed by the thrown exception, which
        // the test matches by prefix.
        assertTrue(outcome.toString().startsWith("Failure(java.io.IOException: offline"))
        assertEquals("{\"minVersionCode\":1}", cached)
    }
}
