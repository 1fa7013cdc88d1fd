/*
 * Builds each challenge view model directly from a SavedStateHandle holding its route argument,
 * encoded the way the route encodes it. Each test checks the figures the view model derives and
 * where its action navigates. Navigation runs through a real NavHostController on a Robolectric
 * activity. Its graph holds only a start route and the target patterns, so after an action and a
 * main-looper idle, the top back-stack entry shows the route reached and its argument.
 */
package app.challenge

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.challenge2.ChallengeDetails
import app.challenge2.ChallengeDetailsRoute
import app.challenge2.ChallengeDetailsViewModel
import app.challenge3.PostWorkoutChallengeRoute
import app.challenge3.Progress
import app.challenge3.ChallengeDetailsViewModel as PostWorkoutChallengeViewModel
import app.challenge.summary.ChallengeSerializer
import app.checks.ParamChecks
import app.environment.EnvironmentProvider
import app.environment.EnvironmentStorage
import app.filter.NavigationManager
import app.profile5.ProfileStorage
import app.profile5.UserProfileRepository
import app.repository.UserRepository
import app.workout2.AsyncUiStateData
import app.workout2.TeamMode
import app.workout2.WorkoutMetric
import challenges.ChallengesService
import com.apollographql.apollo.ApolloClient
import com.cynenix.android.screen.challenges.details.ChallengeDetailsDestination
import com.cynenix.base.model.Challenge
import com.cynenix.base.util.LocalDateAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.net.URLDecoder
import java.net.URLEncoder
import java.time.LocalDateTime
import json.ParamsEncoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The challenge screens' view models, each built from its route's argument as the routes encode it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChallengeViewModelsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The thresholds are Bronze at 100 points and Silver at 500, which drive every "points to"
     * figure below.
     */
    private val badges = listOf(Challenge.Badge("b1", "Bronze", "bronze.png", 100, 1), Challenge.Badge("b2", "Silver", "silver.png", 500, 2))

    /**
     * The solo result has one punch rule with multiplier 2, a count of half the points and a total
     * of all the points. Only COMMUNITY challenges get the 300-point team result with its output
     * rule.
     */
    private fun challenge(type: TeamMode, earned: String?, points: Int, stackPoints: Int? = null) = Challenge(
        "c1", "Punch month", "Throw punches", LocalDateTime.now().minusDays(5), LocalDateTime.now().plusDays(10),
        "bg.png", "badge.png", "unearned.png",
        Challenge.Result(points, listOf(Challenge.ResultRule(WorkoutMetric.PUNCHES, 2, points / 2, points))),
        if (type == TeamMode.COMMUNITY) Challenge.Result(300, listOf(Challenge.ResultRule(WorkoutMetric.OUTPUT, 250, 1, 250))) else null,
        badges, earned, type, listOf(Challenge.Rule(2, WorkoutMetric.PUNCHES), Challenge.Rule(250, WorkoutMetric.OUTPUT)), stackPoints
    )

    /**
     * This is the route's codec followed by URL encoding, matching what navigation would place in
     * the argument.
     */
    private fun argument(codec: ParamsEncoder<*>, value: Any) =
        URLEncoder.encode((codec as ParamsEncoder<Any>).encode(value), Charsets.UTF_8.name())

    /**
     * The empty composables give each navigate call a destination to land on without drawing
     * anything.
     */
    private fun navigation(vararg routes: String): NavigationManager {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val controller = NavHostController(activity).apply {
            setLifecycleOwner(activity)
            // NavController requires the ViewModelStore to be set before its graph, so this order
            // matters.
            setViewModelStore(activity.viewModelStore)
            // composable destinations need ComposeNavigator registered before createGraph runs.
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "/start") { composable("/start") {}; routes.forEach { composable(it) {} } }
        }
        // The manager is given the controller directly, so navigation actions act on this test
        // graph.
        return NavigationManager().also { it.navController = controller }
    }

    private fun profiles(): UserProfileRepository {
        val client = ApolloClient.Builder().serverUrl("http://127.0.0.1:9/graphql").build()
        val users = UserRepository(client, EnvironmentProvider(EnvironmentStorage(app)), ParamChecks)
        return UserProfileRepository(users, ProfileStorage(app, Moshi.Builder().add(LocalDateAdapter).add(KotlinJsonAdapterFactory()).build()))
    }

    @Test
    fun detailsShowACommunityChallengesProgressAndOpenItsProgressReport() {
        val navigation = navigation("/challengeProgressReport/{challenge}")
        val params = ChallengeDetailsDestination.Params("c1", challenge(TeamMode.COMMUNITY, "b1", 320))
        val handle = SavedStateHandle(mapOf("params" to argument(ChallengeDetailsRoute.paramsCodec, params)))
        // The service throws on every call, so the details must come entirely from the route
        // argument.
        val vm = ChallengeDetailsViewModel(app, navigation, unreachableService, profiles(), handle)

        val details = (vm.state().value as AsyncUiStateData<ChallengeDetails>).data
        assertEquals("PUNCH MONTH", details.name)
        assertEquals(false, details.isCompleted)
        // 320 points passes Bronze's 100 but not Silver's 500, leaving 500 - 320 = 180.
        assertEquals("Bronze earned" to "180 points to Silver", details.topProgress.title to details.topProgress.subtitle)
        assertEquals("Bronze", details.bottomProgress.subtitle)
        assertEquals("320 points", details.personalPoints!!.label)
        assertEquals("Community challenge", app.getString(details.typeLabelResId))
        // The output rule's 250 is shown as "2.5", while the punch rule's 2 stays "2".
        assertEquals(listOf("2", "2.5"), details.rules.map { it.value })
        assertEquals(listOf("Level 1" to "100 points", "Level 2" to "500 points"), details.achievements.map { it.level to it.points })

        // refresh is the action that opens the progress report here.
        vm.refresh()
        shadowOf(Looper.getMainLooper()).idle()
        val sent = navigation.navController!!.currentBackStackEntry!!.arguments!!.getString("challenge")!!
        // The argument sent is decoded with ChallengeSerializer's codec, so the report reads what
        // the details sent.
        assertEquals("c1", ChallengeSerializer.paramsCodec.decode(sent)!!.id)
    }

    @Test
    fun postWorkoutUpdateShowsTheStacksPointsAndLeadsToTheDetails() {
        val navigation = navigation("/challengeDetails/{params}")
        val solo = challenge(TeamMode.SOLO, null, 80, stackPoints = 80)
        val handle = SavedStateHandle(mapOf("challenge" to argument(PostWorkoutChallengeRoute.service, solo)))
        val vm = PostWorkoutChallengeViewModel(app, handle, navigation)

        assertEquals("+80" to "PUNCH MONTH", vm.route to vm.name)
        // 80 of Bronze's 100 points leaves 20 to go, and 80 / 100 gives the 0.8 bar.
        assertEquals(Progress("Not earned yet", "20 points to Bronze", 0.8f, "bronze.png"), vm.status)
        // The single rule has multiplier 2 and a total of 80, the points passed in.
        assertEquals(listOf("2" to "80"), vm.items.map { it.multiplier to it.totalPoints })

        vm.clearSelection()
        shadowOf(Looper.getMainLooper()).idle()
        val params = navigation.navController!!.currentBackStackEntry!!.arguments!!.getString("params")!!
        val decoded = ChallengeDetailsRoute.paramsCodec.decode(params) as ChallengeDetailsDestination.Params
        // The details argument carries both the id and the whole challenge.
        assertEquals("c1" to "c1", decoded.challengeId to decoded.challenge!!.id)
    }

    @Test
    fun celebrationShowsTheUnlockedBadgeAndOpensTheAchievements() {
        val navigation = navigation("/profile/{tab}")
        val handle = SavedStateHandle(mapOf("challenge" to argument(BadgeEarnedChallenge.ADAPTER, challenge(TeamMode.SOLO, "b2", 1200))))
        val vm = ChallengeCompleteViewModel(app, handle, navigation)

        // 1200 is shown with a grouping separator, and the image is the earned Silver badge's.
        assertEquals(Triple("1,200", "Punch month", "silver.png"), Triple(vm.summary, vm.name, vm.imageUrl))
        assertEquals("Silver badge unlocked", vm.badgeLabel)
        vm.onViewAchievementsClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("/profile/{tab}", navigation.currentRoute())
    }

    @Test
    fun aChallengeWithNoEarnedBadgeCelebratesWithAnEmptyLabel() {
        val handle = SavedStateHandle(mapOf("challenge" to argument(BadgeEarnedChallenge.ADAPTER, challenge(TeamMode.SOLO, null, 40))))
        val vm = ChallengeCompleteViewModel(app, handle, NavigationManager())
        // With no earned badge the label is empty and the image is the challenge's unearned one.
        assertEquals("" to "unearned.png", vm.badgeLabel to vm.imageUrl)
    }

    /** Not reached: the details take the challenge from their route argument. */
    private val unreachableService = object : ChallengesService {
        // error returns Nothing, which fits each override's return type; any call throws
        // IllegalStateException.
        override suspend fun fetchChallenge(id: String) = error("not reached")
        override suspend fun fetchChallengeWithStackPoints(sessionIds: List<String>) = error("not reached")
        override suspend fun fetchChallenges() = error("not reached")
        override suspend fun fetchLastEndedChallenge() = error("not reached")
    }
}
