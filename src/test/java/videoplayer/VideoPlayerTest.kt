/*
 * Robolectric tests that move a NavHostController from the live settings route to the video player
 * route. Each test then builds a LiveWorkoutSync by hand from that entry's arguments and checks
 * which media the player gets, which session events are posted, and where the end of playback
 * leads. open() must run first: it navigates, idles the main looper so the entry exists, and
 * starts recording every EventDispatcher event into posted before the view model is built.
 * awaitMain then pumps the looper until a condition holds, because some results arrive only on
 * later turns.
 */
package videoplayer

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.media3.common.Player
import androidx.media3.exoplayer.analytics.PlaybackStatsListener
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.navigation.navArgument
import analytics.AnalyticsTracker
import api.LoadFailed
import app.adapters2.WorkoutService
import app.checks.ParamChecks
import app.console.ConsoleOnLan
import app.console3.ConsoleRepository
import app.environment.EnvironmentProvider
import app.environment.EnvironmentStorage
import app.events.EventDispatcher
import app.events.SessionAppEvent
import app.federation.FederationSessionService
import app.flags.Environment
import app.injection.AppModule
import app.injection2.AccountSessionManager
import app.injection2.AuthSession
import mediaargs.MediaArgumentLambdas
import app.player.PlayerController
import app.remoteserver.RemoteServerImpl
import app.workout.state2.SessionState
import app.workout2.LoadDone
import backend.StandIns
import com.apollographql.apollo.ApolloClient
import core.SessionStateEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList
import session.SessionPayloadStore

/**
 * The video player's route opened from the live settings (as LiveActionInvoker opens it), its view model built as
 * ServiceProvider (AppScreens.videoPlayer) builds it, against the GraphQL backend's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoPlayerTest {
    private val standIns = StandIns.start(0, 0)
    private val console = ConsoleOnLan(RuntimeEnvironment.getApplication())
    private val events = EventDispatcher()
    /**
     * The collector in open() runs on Dispatchers.Unconfined, so it appends on whichever thread
     * emits while awaitMain reads on the test thread; a copy-on-write list lets both use it
     * without a lock.
     */
    private val posted = CopyOnWriteArrayList<Any>()

    @After
    fun stop() = standIns.stop()

    private fun open(path: String): LiveWorkoutSync {
        val context = console.context
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val controller = NavHostController(activity).apply {
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            // The Compose navigator must be registered before the graph is set, because composable
            // destinations name it and NavController rejects a graph whose navigator it cannot
            // find.
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "/liveSettings") {
                composable("/liveSettings") {}
                composable(VideoPlayerRoute.getRoute(), listOf(navArgument("params", MediaArgumentLambdas(6)))) {}
            }
        }
        console.navigation.navController = controller
        // The graph starts at /liveSettings, so the video player lands on top of it; that is the
        // entry the end of playback returns to.
        console.navigation.navigate(path)
        // Navigation completes on the main looper, so the video player entry and its params are in
        // place only after this idle.
        shadowOf(Looper.getMainLooper()).idle()
        // An unconfined launch runs the collector at once up to its first suspension, so it is
        // subscribed before the view model exists and sees every event the view model posts.
        CoroutineScope(Dispatchers.Unconfined).launch { events.eventFlow.collect { posted += it } }
        val apollo = ApolloClient.Builder().serverUrl(Environment.PROD.primaryUrl).build()
        val account = ConsoleOnLan.allocate(AccountSessionManager::class.java).apply { userId = 7 }
        val session = AuthSession(ConsoleOnLan.allocate(app.repository2.Auth0Manager::class.java), console.navigation, events,
            EnvironmentProvider(EnvironmentStorage(context)))
        val stats = PlaybackStatsListener(true, null)
        return LiveWorkoutSync(
            SavedStateHandle.createHandle(null, controller.currentBackStackEntry!!.arguments), account, console.navigation,
            WorkoutService(apollo, ParamChecks, ConsoleOnLan.allocate(app.profile5.UserProfileRepository::class.java)),
            FederationSessionService(apollo, SessionPayloadStore(context), session, ParamChecks),
            PlayerController(context, session, account), ConsoleOnLan.allocate(RemoteServerImpl::class.java), session,
            ConsoleRepository(console.service), AppModule.providePlayer(context, stats, AppModule.provideBandwidthStats(context)), stats,
            ParamChecks, AnalyticsTracker(console.scope),
        )
    }

    /**
     * Each pass runs pending main-looper work and then sleeps 20 ms so other threads can advance,
     * which gives about 250 passes in 5000 ms; the closing assert checks done again, so a timeout
     * fails the test.
     */
    private fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun theLiveWorkoutsVideoPlaysItsSessionStartsWithThePlayerAndItsEndGoesBack() {
        val video = "https://video.example/101.mp4"
        val sync = open(VideoPlayerRoute.buildPath(1, 101, null, video, "Boxing Basics", "LiveSettingsScreen"))
        assertEquals("/videoPlayer/{params}", console.navigation.currentRoute())
        // The address given plays at once: no workout video is fetched.
        assertTrue(sync.playbackState.value is LoadDone)
        assertEquals(video, sync.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(sync.player.playWhenReady)

        // The listener is called by hand rather than attached to the player, so each callback
        // below happens exactly when the test makes it.
        val listener = PlayerEventListener(sync)
        listener.onIsPlayingChanged(true)
        awaitMain { posted.any { it == SessionAppEvent(SessionStateEvent(SessionState.Starting)) } }
        listener.onPlaybackStateChanged(Player.STATE_READY)
        val started = sync.startTime
        assertNotNull(started)
        // Only the first READY sets startTime; a repeated READY must leave it unchanged.
        listener.onPlaybackStateChanged(Player.STATE_READY)
        assertEquals(started, sync.startTime)

        listener.onPlaybackStateChanged(Player.STATE_ENDED)
        awaitMain { console.navigation.currentRoute() == "/liveSettings" }
        assertTrue(sync.playing.value)
    }

    @Test
    fun withoutAnAddressTheWorkoutsVideoIsFetchedAndAnUnknownOneFails() {
        // Without an address, the view model must fetch the workout's video, so the load is
        // awaited rather than done at once.
        val program = open(VideoPlayerRoute.buildPath(301, "ProgramScreen"))
        awaitMain { program.playbackState.value is LoadDone }
        assertEquals("/videos/301.mp4", program.player.currentMediaItem!!.localConfiguration!!.uri.toString())

        // A second open in the same test replaces the console's navController and builds a fresh
        // view model over the same events.
        val unknown = open(VideoPlayerRoute.buildPath(999, "ProgramScreen"))
        awaitMain { unknown.playbackState.value is LoadFailed }
        assertNull(unknown.player.currentMediaItem)
    }
}
