/*
 * Tests the achievement provider against a real Apollo client whose OkHttp interceptor plays the
 * backend, so nothing goes over the network. Each test builds the provider on its own runBlocking
 * scope and seeds records or streaks, either directly or through served badge edges. It then
 * checks which achievement comes next, which items the profile shows, and which badges a finished
 * workout reaches.
 */
package achievements

import android.app.Application
import app.adapters2.WorkoutService
import app.checks.ParamChecks
import app.environment.EnvironmentProvider
import app.environment.EnvironmentStorage
import app.profile5.ProfileStorage
import app.profile5.UserProfileRepository
import app.remote.LookupService
import app.remote.WorkoutRepository
import app.repository.UserRepository
import app.workout2.AchievementBadge
import app.workout2.AchievementType
import app.workout2.BadgeType
import app.workout2.Level
import app.workout2.LeveledAchievement
import app.workout2.LiveWorkoutWorkout
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.okHttpClient
import com.cynenix.base.util.LocalDateAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AchievementProviderTest {
    /** The backend answers the achievement badges query with these edges and every other request with an error. */
    private fun provider(scope: CoroutineScope, badgeEdges: String = "[]"): AchievementProvider {
        // Robolectric's application backs the environment and profile storage, which need a
        // context.
        val app = RuntimeEnvironment.getApplication()
        // The interceptor answers every call itself and routes on the operation name found in the
        // serialized request body.
        val backend = OkHttpClient.Builder().addInterceptor { chain ->
            val sent = Buffer().also { chain.request().body?.writeTo(it) }.readUtf8()
            // Only the badges query gets data; every other operation is answered with a GraphQL
            // error and no data.
            val body = if (sent.contains("\"operationName\":\"achievementBadges\"")) {
                """{"data":{"achievementsConnection":{"edges":$badgeEdges,"aggregate":{"count":0},"pageInfo":{"hasNextPage":false,"hasPreviousPage":false}}}}"""
            } else {
                """{"errors":[{"message":"not served"}]}"""
            }
            // Status 200 even for the error body, because GraphQL reports errors inside the body;
            // OkHttp's builder also requires the original request to be attached.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // Port 9 on loopback is never reached, because an application interceptor returns the
        // response before any connection is made.
        val client = ApolloClient.Builder().serverUrl("http://127.0.0.1:9/graphql").okHttpClient(backend).build()
        val environment = EnvironmentProvider(EnvironmentStorage(app))
        val users = UserRepository(client, environment, ParamChecks)
        val profiles = UserProfileRepository(users, ProfileStorage(app, Moshi.Builder().add(LocalDateAdapter).add(KotlinJsonAdapterFactory()).build()))
        // The lookups and the workout repository share the single user repository, so every
        // request goes through the same intercepted client.
        return AchievementProvider(scope, LookupService(users), WorkoutRepository(WorkoutService(client, ParamChecks, profiles)))
    }

    /**
     * Builds a badge whose name equals its id and whose earned image is the id plus .png, so
     * assertions can match by id; a null earnedAt marks it as not yet earned.
     */
    private fun record(id: String, type: BadgeType, progress: Double, remaining: Int, earnedAt: LocalDateTime? = null) = AchievementBadge(
        id = id, name = id, description = "", type = type, earnedImageUrl = "$id.png", unearnedImageUrl = "",
        progress = progress, earnedAt = earnedAt, remaining = remaining, value = null, repeats = null
    )

    @Test
    fun theNextAchievementIsTheUnearnedRecordClosestToDone() = runBlocking {
        // The provider runs on the test's runBlocking scope, which waits for anything the provider
        // launches before the test returns.
        val provider = provider(this)
        // Before a user is loaded nothing is offered.
        assertNull(provider.getNextAchievement())
        // Without badges no workout unlocks anything.
        assertEquals(emptyList<LiveAchievementState>(), provider.loadForUser(7, listOf(LiveWorkoutWorkout(12, 3))))

        // These records are added directly, bypassing the backend. Of the two unearned records,
        // the punch one at 0.8 is closer to done than the workout one at 0.5, so it comes next,
        // and its remaining count of 40 fills the label.
        provider.records.add(record("strikes", BadgeType.PUNCH, 0.8, 40))
        provider.records.add(record("workouts", BadgeType.WORKOUT, 0.5, 2))
        val next = provider.getNextAchievement()!!
        assertEquals("strikes", next.name)
        assertEquals("40 strikes to your next achievement", next.label)
        assertEquals(0.8, next.progress, 0.0)
    }

    @Test
    fun theProfileShowsTheNewestEarnedRecordOfEachTypeAndTheCurrentTiers() = runBlocking {
        val provider = provider(this)
        // Loading with no workouts sets the user before the records are seeded; the default empty
        // badge list adds nothing.
        provider.loadForUser(7, emptyList())
        // Of the two earned punch records only the later-earned one shows, the workout record
        // shows for its own type, and the unearned wins record is left out.
        provider.records.add(record("oldPunch", BadgeType.PUNCH, 1.0, 0, LocalDateTime(2024, 1, 1, 9, 0)))
        provider.records.add(record("newPunch", BadgeType.PUNCH, 1.0, 0, LocalDateTime(2024, 3, 5, 9, 0)))
        provider.records.add(record("workouts", BadgeType.WORKOUT, 1.0, 0, LocalDateTime(2024, 2, 1, 9, 0)))
        provider.records.add(record("notYet", BadgeType.WINS, 0.2, 3))
        val tiers = arrayListOf(
            Level("week1", "One week", "", 1, LocalDateTime(2024, 1, 8, 9, 0)),
            Level("week2", "Two weeks", "", 2, LocalDateTime(2024, 4, 1, 9, 0)),
        )
        // The streak's current tier names week2, so that level's title becomes the label, even
        // though week1 was also earned.
        provider.streaks.add(LeveledAchievement("streak", 1, AchievementType.STREAK, "Streak", null, "", emptyList(), emptyList(), "week2", tiers, null, false, false, false))

        val items = provider.getDisplayItems()
        // The streak tier comes first, then the records ordered newest earned first; a record's
        // label is its earned date written as month/day/year.
        assertEquals(listOf("week2", "newPunch", "workouts"), items.map { it.id })
        assertEquals("Two weeks", items[0].label)
        assertEquals("03/05/2024", items[1].label)
    }

    private fun badgeEdge(id: String, type: String, remaining: Int) =
        """{"node":{"id":"$id","identifier":1,"type":"$type","title":"$id","value":null,"description":"","progress":0.5,"earnedAt":null,"remaining":$remaining,"repeats":0,"image":null,"emptyImage":null}}"""

    @Test
    fun aWorkoutThatCompletesABadgeReportsItReached() = runBlocking {
        // Two served badges, each at progress 0.5: one needs 1 more workout, the other 100 more
        // strikes.
        val provider = provider(this, "[${badgeEdge("fiveWorkouts", "WORKOUT", 1)},${badgeEdge("hundredStrikes", "PUNCH", 100)}]")
        // One workout is enough for the workout badge; no strikes are counted, so the strike badge stays open.
        val reached = provider.loadForUser(60000, listOf(LiveWorkoutWorkout(12, 3)))
        // The single workout covers the one remaining workout, while no strikes count towards the
        // 100, so only the workout badge is reached.
        assertEquals(listOf("fiveWorkouts"), reached.map { it.id })
    }
}
