/*
 * Tests ProgramOverviewScreenViewModel against an Apollo client whose HTTP layer is an OkHttp
 * interceptor that answers locally. The viewModel helper wires the model to that client, to a
 * NavHostController with the programs list as its start, and to a SavedStateHandle holding
 * programId and fromDeeplink. One test loads the program, triggers opt-in, and checks the
 * operation order and the detail navigation. The other checks that a deeplink to a program already
 * joined skips the overview.
 */
package app.program.ui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.console.ConsoleOnLan
import app.environment.EnvironmentProvider
import app.environment.EnvironmentStorage
import app.events.EventDispatcher
import app.filter.NavigationManager
import app.network.bandwidth.ConsoleService
import app.program.ProgramService
import app.workout2.LoadDone
import app.workout2.NamedOpponent
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.okHttpClient
import navigation2.NavigationHelper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgramOverviewScreenViewModelTest {
    /**
     * JSON for the program query's answer; viewModel replaces the OPTED marker with true or false
     * before serving it.
     */
    private val program = """{"id":"p1","identifier":7,"title":"Fight Camp","description":"Four weeks","skillLevel":"beginner",
        "fitnessLevel":2.5,"numberOfWeeks":4,"numberOfActiveDays":3,"minutesPerDayMin":20,"minutesPerDayMax":40,"trailer":null,
        "heroImage":{"id":"h","identifier":null,"url":"https://img/hero.png","fileName":"hero.png"},"trainers":[],"equipment":[],
        "badge":null,"recommendedSchedule":[{"id":"s","name":"Day 1","timeCommitment":30}],"sections":[],"progress":0.0,
        "optInDate":null,"optOutDate":null,"isOptedIn":OPTED,"stats":{"totalCompletedWorkouts":0,"totalOutput":0,
        "totalPunchCount":0,"totalCompletedRounds":0,"totalTime":0,"totalCalories":0},"contentIds":[],"completedContentIds":[],
        "nextRecommendedContent":null,"hidden":false}"""

    /** The backend answers the program query and the opt-in mutation as given, and records the operations it was sent. */
    private fun viewModel(opted: Boolean, deeplink: Boolean, optIn: String, sent: MutableList<String>): Pair<ProgramOverviewScreenViewModel, NavigationManager> {
        val app = RuntimeEnvironment.getApplication()
        val backend = OkHttpClient.Builder().addInterceptor { chain ->
            val body = Buffer().also { chain.request().body?.writeTo(it) }.readUtf8()
            // Matching the quoted operationName field picks the answer; any other operation gets a
            // GraphQL errors payload.
            val answer = when {
                body.contains("\"operationName\":\"program\"") -> """{"data":{"program":${program.replace("OPTED", "$opted")}}}"""
                body.contains("\"operationName\":\"optInProgram\"") -> optIn
                else -> """{"errors":[{"message":"not served"}]}"""
            }
            // Records each operation's name in the order sent; a body without operationName fails
            // the test here through the !!.
            sent += Regex("\"operationName\":\"(\\w+)\"").find(body)!!.groupValues[1]
            // Every answer is HTTP 200, so a failure can show up only as a GraphQL error in the
            // body.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(answer.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // This address is never contacted, because the interceptor builds every response without
        // calling chain.proceed.
        val client = ApolloClient.Builder().serverUrl("http://127.0.0.1:9/graphql").okHttpClient(backend).build()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val controller = NavHostController(activity).apply {
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            navigatorProvider.addNavigator(ComposeNavigator())
            // Only the start entry and the detail pattern exist, so currentRoute stays /programs
            // until the model navigates.
            graph = createGraph(startDestination = "/programs") {
                composable("/programs") {}
                composable("/programDetail/{programId}?previewing={previewing}") {}
            }
        }
        // The model and NavigationHelper share this one manager, which holds the controller.
        val navigation = NavigationManager().also { it.navController = controller }
        val vm = ProgramOverviewScreenViewModel(
            app, navigation, NavigationHelper(navigation), ProgramService(client, EventDispatcher()),
            EnvironmentProvider(EnvironmentStorage(app)), ConsoleOnLan.allocate(ConsoleService::class.java),
            SavedStateHandle(mapOf("programId" to "p1", "fromDeeplink" to deeplink))
        )
        return vm to navigation
    }

    /** Runs the main looper until the load that init started has come back. */
    private fun settle(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        // Up to 300 rounds of a 10 ms sleep and a looper run, about three seconds, then a final
        // idle.
        repeat(300) { if (!done()) { Thread.sleep(10); looper.idle() } }
        looper.idle()
    }

    @Test
    fun overviewLoadsTheProgramAndOptingInOpensItsDetails() {
        val sent = mutableListOf<String>()
        val (vm, navigation) = viewModel(opted = false, deeplink = false, sent = sent,
            optIn = """{"data":{"optInProgram":{"isOptedIn":true,"optInDate":null,"optOutDate":null,"programId":"p1"}}}""")
        // Waiting for either outcome lets a failed load end the wait too; the next line then
        // requires LoadDone.
        settle { vm.uiState.value is LoadDone || vm.uiState.value is NamedOpponent }
        assertTrue(vm.uiState.value is LoadDone)
        val state = vm.programState.value!!
        assertEquals("Fight Camp" to 4, state.title to state.numberOfWeeks)
        assertEquals(listOf("Day 1"), state.recommendedSchedule.map { it.name })
        // programIdentifier takes the numeric identifier field, 7, not the string id p1.
        assertEquals(7, vm.programIdentifier)

        // The overview's opt-in button (its action 3).
        ProgramOverviewCallback(vm, 3).invoke()
        // Opt-in goes over the client before navigating; the wait ends once the route leaves
        // /programs.
        settle { navigation.currentRoute() != "/programs" }
        // Exactly two operations were sent: the query first, then the opt-in mutation.
        assertEquals(listOf("program", "optInProgram"), sent)
        assertEquals("/programDetail/{programId}?previewing={previewing}", navigation.currentRoute())
        assertEquals("p1", navigation.navController!!.currentBackStackEntry!!.arguments!!.getString("programId"))
    }

    @Test
    fun deeplinkToAJoinedProgramGoesStraightToDetails() {
        // The opt-in answer is empty, because this test never presses opt-in.
        val (vm, navigation) = viewModel(opted = true, deeplink = true, sent = mutableListOf(), optIn = "")
        settle { navigation.currentRoute() != "/programs" }
        // With a deeplink to a program already opted into, the model navigates to details and
        // leaves programState null.
        assertNull(vm.programState.value)
        assertEquals("/programDetail/{programId}?previewing={previewing}", navigation.currentRoute())
    }
}
