/*
 * Checks UserRepository's answers when its GraphQL client reaches no server. A username check
 * reports the name as not available instead of failing, while both profile creation and the lite
 * profile fetch return failures.
 */
package app.repository

import app.checks.ParamChecks
import app.environment.EnvironmentProvider
import app.environment.EnvironmentStorage
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserRepositoryTest {
    @Test
    fun aRequestWithoutAnswerNeitherFreesTheNameNorMakesAProfile() = runBlocking {
        // Nothing listens on port 1 of this machine, so every request ends without data.
        val client = ApolloClient.Builder().serverUrl("http://localhost:1/graphql").build()
        val repository = UserRepository(client, EnvironmentProvider(EnvironmentStorage(RuntimeEnvironment.getApplication())), ParamChecks)

        // An unanswered request maps to success(false), so a caller sees the name as taken rather
        // than getting an error.
        assertEquals(Result.success(false), repository.isUsernameAvailable("boxer"))
        assertTrue(repository.createUserProfile("boxer", "boxer@example.org").isFailure)
        assertTrue(repository.getUserProfileLite().isFailure)
    }
}
