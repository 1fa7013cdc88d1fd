/*
 * Starts StandIns and reads the lite user profile through a real UserRepository and Apollo client
 * aimed at Environment.PROD.primaryUrl. The test checks that the subscription plan is monthly and
 * that isEligibleForUpgrade accepts the profile. stop in @After shuts StandIns down after each
 * test.
 */
package app.util2

import android.app.Application
import app.checks.ParamChecks
import app.environment.EnvironmentProvider
import app.environment.EnvironmentStorage
import app.flags.Environment
import app.repository.UserRepository
import app.workout2.BillingPeriod
import backend.StandIns
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A user's subscription plan, read through the app's user repository from the GraphQL backend's stand-in (stubs/backend). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpgradeEligibilityBackendTest {
    /**
     * A new StandIns is started with each test instance, since JUnit builds one instance per test
     * method.
     */
    private val standIns = StandIns.start(0, 0)

    @After
    fun stop() = standIns.stop()

    @Test
    fun anActiveMonthlySubscriptionCanBeUpgraded() = runBlocking {
        val users = UserRepository(ApolloClient.Builder().serverUrl(Environment.PROD.primaryUrl).build(),
            EnvironmentProvider(EnvironmentStorage(RuntimeEnvironment.getApplication())), ParamChecks)
        // getOrThrow turns a failed Result into a thrown exception, so a backend error fails the
        // test with its cause.
        val profile = users.getUserProfileLite().getOrThrow()
        assertEquals(BillingPeriod.MONTHLY, profile.subscription?.plan)
        assertTrue(isEligibleForUpgrade(profile))
    }
}
