package app.repository2

import analytics.AnalyticsTracker
import android.app.Application
import android.os.Looper
import app.config.AuthConfig
import app.events.EventDispatcher
import app.flags.Environment
import backend.StandIns
import com.auth0.android.authentication.AuthenticationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Signing in through the app's Auth0 manager against the sign-in stand-in (stubs/backend). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Auth0ManagerSignInTest {
    private val standIns = StandIns.start(0, 0)

    @After
    fun stop() = standIns.stop()

    /** Runs a call whose Auth0 callback comes on the main looper, which this test's thread is. */
    private fun <T> await(call: suspend () -> T): T {
        @Suppress("OPT_IN_USAGE")
        val result: Deferred<T> = GlobalScope.async(start = CoroutineStart.UNDISPATCHED) { call() }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        @Suppress("OPT_IN_USAGE")
        return result.getCompleted()
    }

    @Test
    fun aRightPasswordSignsInAndAWrongOneIsRefused() {
        val env = Environment.PROD
        val config = AuthConfig(env.authClientId, env.authDomain, "openid profile email offline_access")
        val manager = Auth0Manager(RuntimeEnvironment.getApplication(), EventDispatcher(), config, config, config, AnalyticsTracker(MainScope()))

        val wrong = await { manager.loginWithPassword("alex@example.com", "not-it") }
        assertTrue((wrong.exceptionOrNull() as AuthenticationException).isInvalidCredentials)

        assertTrue(await { manager.loginWithPassword("alex@example.com", "Punch-2026") }.isSuccess)
        assertEquals("auth0|1001", await { manager.getUserInfo() }.getOrThrow())
    }
}
