/*
 * Signs in and up through Auth0Manager against local sign-in and backend services that are started
 * for each test. It then checks that a new account can create and read a backend profile. Every
 * call is wrapped in await, and the Results are checked or unwrapped with getOrThrow.
 */
package app.repository2

import analytics.AnalyticsTracker
import android.app.Application
import app.checks.ParamChecks
import app.config.AuthConfig
import app.environment.EnvironmentProvider
import app.environment.EnvironmentStorage
import app.events.EventDispatcher
import app.flags.Environment
import app.repository.UserRepository
import backend.StandIns
import com.apollographql.apollo.ApolloClient
import com.auth0.android.authentication.AuthenticationException
import kotlinx.coroutines.MainScope
import com.cynenix.android.app.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Signing in and up through the app's Auth0 manager against the sign-in stand-in, which the backend's stand-in then follows (stubs/backend). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Auth0ManagerSignInTest {
    /**
     * JUnit makes a new instance per test, so the services start with the arguments 0, 0 for each
     * test and are shut down in stop().
     */
    private val standIns = StandIns.start(0, 0)

    @After
    fun stop() = standIns.stop()


    /**
     * One AuthConfig, built from the PROD environment's client id and domain, is passed three
     * times to Auth0Manager.
     */
    private val manager = Environment.PROD.let { env ->
        val config = AuthConfig(env.authClientId, env.authDomain, "openid profile email offline_access")
        Auth0Manager(RuntimeEnvironment.getApplication(), EventDispatcher(), config, config, config, AnalyticsTracker(MainScope()))
    }

    @Test
    fun aRightPasswordSignsInAndAWrongOneIsRefused() {
        val wrong = await { manager.loginWithPassword("alex@example.com", "not-it") }
        // A wrong password fails with an AuthenticationException whose isInvalidCredentials is
        // true, not with some other error.
        assertTrue((wrong.exceptionOrNull() as AuthenticationException).isInvalidCredentials)

        assertTrue(await { manager.loginWithPassword("alex@example.com", "Punch-2026") }.isSuccess)
        // getUserInfo yields the signed-in user's id string.
        assertEquals("auth0|1001", await { manager.getUserInfo() }.getOrThrow())
    }

    @Test
    fun signUpMakesAUserTheBackendThenKnows() {
        assertTrue(await { manager.signUp("kim@example.com", "Hook-2026") }.isSuccess)
        // The repository points at PROD's primary URL, which is the backend the sign-up is checked
        // against.
        val users = UserRepository(ApolloClient.Builder().serverUrl(Environment.PROD.primaryUrl).build(),
            EnvironmentProvider(EnvironmentStorage(RuntimeEnvironment.getApplication())), ParamChecks)
        // The profile must exist before getUserProfileLite can return it. getOrThrow fails the
        // test at this step if creating it did not work.
        await { users.createUserProfile("kimk", "kim@example.com") }.getOrThrow()

        val profile = await { users.getUserProfileLite() }.getOrThrow()
        assertEquals("kimk" to "kim@example.com", profile.userName to profile.email)
    }
}
