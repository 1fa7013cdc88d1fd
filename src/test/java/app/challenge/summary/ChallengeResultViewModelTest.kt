/*
 * Builds the finished-challenge result view model from a challenge serialized the way the details
 * screen passes it, then checks each text it derives. The challenge ended yesterday, earned Bronze
 * with 320 points from a single punch rule, and has no community result. Its profile repository is
 * wired as the app wires it, over an Apollo client for a local address.
 */
package app.challenge.summary

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.checks.ParamChecks
import app.environment.EnvironmentProvider
import app.environment.EnvironmentStorage
import app.filter.NavigationManager
import app.profile5.ProfileStorage
import app.profile5.UserProfileRepository
import app.repository.UserRepository
import app.workout2.TeamMode
import app.workout2.WorkoutMetric
import com.apollographql.apollo.ApolloClient
import com.cynenix.base.model.Challenge
import com.cynenix.base.util.LocalDateAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.net.URLEncoder
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChallengeResultViewModelTest {
    @Test
    fun finishedSoloChallengeShowsPointsRulesAndProgressToTheNextBadge() {
        val app = RuntimeEnvironment.getApplication()
        // The challenge ended one day ago, and its earned badge id "b1" is Bronze.
        val challenge = Challenge(
            "c1", "Punch month", "Throw punches", LocalDateTime.now().minusDays(30), LocalDateTime.now().minusDays(1),
            "bg", "badge", "unearned",
            Challenge.Result(320, listOf(Challenge.ResultRule(WorkoutMetric.PUNCHES, 2, 160, 320))), null,
            listOf(Challenge.Badge("b1", "Bronze", "bronze.png", 100, 1), Challenge.Badge("b2", "Silver", "silver.png", 500, 2)),
            "b1", TeamMode.SOLO, listOf(Challenge.Rule(2, WorkoutMetric.PUNCHES))
        )
        // The challenge details screen hands the challenge over this way.
        val argument = URLEncoder.encode(ChallengeSerializer.paramsCodec.encode(challenge), Charsets.UTF_8.name())
        val client = ApolloClient.Builder().serverUrl("http://127.0.0.1:9/graphql").build()
        val users = UserRepository(client, EnvironmentProvider(EnvironmentStorage(app)), ParamChecks)
        val profiles = UserProfileRepository(users, ProfileStorage(app, Moshi.Builder().add(LocalDateAdapter).add(KotlinJsonAdapterFactory()).build()))
        val vm = ChallengeResultViewModel(app, SavedStateHandle(mapOf("challenge" to argument)), NavigationManager(), profiles)

        // For this challenge, which ended a day ago, no status text is produced.
        assertNull(vm.statusText)
        assertEquals("PUNCH MONTH", vm.name)
        // metric holds the earned Bronze badge's image.
        assertEquals("bronze.png", vm.metric)
        assertEquals("320 pts", vm.pointsText)
        assertEquals("Bronze earned", vm.multiplierText)
        // Silver needs 500 points, so 500 - 320 = 180 remain, and 320 / 500 = 0.64 fills the bar.
        assertEquals(BadgeProgress("180 points to Silver", "silver.png", 0.64f), vm.badgeProgress)
        // The community result was passed as null, so there are no community rows.
        assertNull(vm.communityResults)
        // The one punch rule has multiplier 2 and a total of 320.
        assertEquals(listOf("2" to "320"), vm.soloResults.map { it.multiplier to it.totalPoints })
        assertEquals("320 points", vm.personalPoints.label)
    }
}
