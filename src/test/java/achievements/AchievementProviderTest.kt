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
import com.cynenix.base.util.LocalDateAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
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
    private fun provider(scope: CoroutineScope): AchievementProvider {
        val app = RuntimeEnvironment.getApplication()
        // Nothing listens on port 9 of this machine, so every lookup fails and fills nothing.
        val client = ApolloClient.Builder().serverUrl("http://127.0.0.1:9/graphql").build()
        val environment = EnvironmentProvider(EnvironmentStorage(app))
        val users = UserRepository(client, environment, ParamChecks)
        val profiles = UserProfileRepository(users, ProfileStorage(app, Moshi.Builder().add(LocalDateAdapter).add(KotlinJsonAdapterFactory()).build()))
        return AchievementProvider(scope, LookupService(users), WorkoutRepository(WorkoutService(client, ParamChecks, profiles)))
    }

    private fun record(id: String, type: BadgeType, progress: Double, remaining: Int, earnedAt: LocalDateTime? = null) = AchievementBadge(
        id = id, name = id, description = "", type = type, earnedImageUrl = "$id.png", unearnedImageUrl = "",
        progress = progress, earnedAt = earnedAt, remaining = remaining, value = null, repeats = null
    )

    @Test
    fun theNextAchievementIsTheUnearnedRecordClosestToDone() = runBlocking {
        val provider = provider(this)
        // Before a user is loaded nothing is offered.
        assertNull(provider.getNextAchievement())
        // Failed lookups leave every list empty, so no workout unlocks anything.
        assertEquals(emptyList<LiveAchievementState>(), provider.loadForUser(7, listOf(LiveWorkoutWorkout(12, 3))))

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
        provider.loadForUser(7, emptyList())
        provider.records.add(record("oldPunch", BadgeType.PUNCH, 1.0, 0, LocalDateTime(2024, 1, 1, 9, 0)))
        provider.records.add(record("newPunch", BadgeType.PUNCH, 1.0, 0, LocalDateTime(2024, 3, 5, 9, 0)))
        provider.records.add(record("workouts", BadgeType.WORKOUT, 1.0, 0, LocalDateTime(2024, 2, 1, 9, 0)))
        provider.records.add(record("notYet", BadgeType.WINS, 0.2, 3))
        val tiers = arrayListOf(
            Level("week1", "One week", "", 1, LocalDateTime(2024, 1, 8, 9, 0)),
            Level("week2", "Two weeks", "", 2, LocalDateTime(2024, 4, 1, 9, 0)),
        )
        provider.streaks.add(LeveledAchievement("streak", 1, AchievementType.STREAK, "Streak", null, "", emptyList(), emptyList(), "week2", tiers, null, false, false, false))

        val items = provider.getDisplayItems()
        assertEquals(listOf("week2", "newPunch", "workouts"), items.map { it.id })
        assertEquals("Two weeks", items[0].label)
        assertEquals("03/05/2024", items[1].label)
    }
}
