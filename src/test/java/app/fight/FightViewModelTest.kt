/*
 * Tests how FightViewModel picks its first setup step from the workout's kind, the number of
 * connected trackers and how often the tutorial has been seen, and how a tutorial step changes
 * after its primary action. viewModel builds the real dependency graph around a fake tracker
 * status and a silent radio. The constructor takes no workout, so each build first sets
 * ActiveWorkoutHolder.workout. The TutorialCounter lives for the whole test class, so views
 * recorded in one assertion carry into the view models built after it.
 */
package app.fight

import android.app.Application
import analytics.AnalyticsTracker
import app.adapters2.WorkoutService
import app.checks.ParamChecks
import app.environment.EnvironmentProvider
import app.environment.EnvironmentStorage
import app.network.bandwidth.VideoPlayerHolder
import app.playback.state.Identifiable
import app.playback.state.RadioPlayer
import app.profile5.ProfileStorage
import app.profile5.UserProfileRepository
import app.repository.UserRepository
import app.settings.store.AudioSettingsPrefs
import com.apollographql.apollo.ApolloClient
import com.cynenix.base.util.LocalDateAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import connect.ConnectTrackersStep
import icons.ToolbarIcon
import kotlinx.coroutines.MainScope
import leaderboard.LeaderboardRepository
import logging.SetupEventLog
import logging.SetupEventLogger
import model.Status
import model.TrackerState
import app.statusbar.StatusBarState
import app.status.TrackerStateList
import kotlinx.coroutines.flow.MutableStateFlow
import model.Workout
import model.WorkoutType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ready.FightReadyStep
import session.RoundPresetSource
import session.RoundsRepository
import session.SessionManager
import session.TutorialCounter
import state.ActiveWorkoutHolder
import trackers.TrackerConnectionRepository
import trackers.TrackerPairingRepository
import trackers.TrackerSettingsRepository
import tutorial.TutorialStep
import tutorial.TutorialType
import workout.RoundsHolder
import workout.WorkoutController

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FightViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Kept as a field so that views recorded partway through a test persist for every later build;
     * views are recorded per workout id and type.
     */
    private val counter = TutorialCounter(app.getSharedPreferences("fight-test", 0))

    /**
     * connected is the number of the four tracker slots, counted from the first, that report as
     * connected.
     */
    private fun viewModel(workout: Workout, connected: Int): FightViewModel {
        ActiveWorkoutHolder.workout = workout
        val scope = MainScope()
        // The console's tracker status: the first ones connected (one on low battery), the rest not.
        val status = object : StatusBarState {
            override val trackers = MutableStateFlow(List(4) {
                // The first check wins, so slots at or past connected are disconnected; of the
                // rest, slot 0 has low battery and the others are normal. For example, connected =
                // 2 gives LOW_BATTERY, NORMAL, DISCONNECTED, DISCONNECTED, and connected = 0 gives
                // four disconnected slots.
                TrackerState(if (it >= connected) Status.DISCONNECTED else if (it == 0) Status.LOW_BATTERY else Status.NORMAL, false)
            })
        }
        val trackers = TrackerConnectionRepository(status, scope)
        // A radio that does nothing, so that SessionManager can be built without any playback.
        val radio = object : RadioPlayer {
            override fun getStations(): List<Identifiable> = emptyList()
            override fun play() {}
            override fun pause() {}
            override fun setStation(it: Identifiable?) {}
        }
        val apollo = ApolloClient.Builder().serverUrl("http://127.0.0.1:9/graphql").build()
        val users = UserProfileRepository(
            UserRepository(apollo, EnvironmentProvider(EnvironmentStorage(app)), ParamChecks),
            ProfileStorage(app, Moshi.Builder().add(LocalDateAdapter).add(KotlinJsonAdapterFactory()).build()),
        )
        return FightViewModel(
            trackers,
            TrackerPairingRepository(MutableStateFlow(TrackerStateList())),
            TrackerSettingsRepository(),
            FightSetupInteractor(SessionManager(scope, AudioSettingsPrefs(app), radio, counter)),
            WorkoutController(RoundsHolder(RoundsRepository(RoundPresetSource(emptyList()), emptyList()))),
            SetupEventLogger(SetupEventLog(AnalyticsTracker(scope))),
            VideoPlayerHolder(app),
            LeaderboardRepository(WorkoutService(apollo, ParamChecks, users)) { null },
        )
    }

    @Test
    fun firstStepFollowsTrackersNeededAndTutorialViews() {
        // Solo boxing needs two trackers: with one connected the setup asks for them first.
        assertTrue(viewModel(Workout(7, "s", 3), connected = 1).currentStep.value is ConnectTrackersStep)
        // Kickboxing needs four: two connected are not enough.
        assertTrue(viewModel(Workout(7, "s", 3, isKickboxing = true), connected = 2).currentStep.value is ConnectTrackersStep)
        // Enough trackers: the tutorial shows until it has been seen three times.
        assertTrue(viewModel(Workout(7, "s", 3), connected = 2).currentStep.value is TutorialStep)
        // Three recorded views of workout 7 as boxing make the next build skip the tutorial. The
        // count is kept per id and type, so the freestyle workout 8 below still gets its tutorial.
        repeat(3) { counter.recordView(7, WorkoutType.BOXING) }
        assertTrue(viewModel(Workout(7, "s", 3), connected = 2).currentStep.value is FightReadyStep)
        // Freestyle needs no trackers at all.
        assertTrue(viewModel(Workout(8, "s", 3, isFreestyle = true), connected = 0).currentStep.value is TutorialStep)
        // A workout whose tutorial is disabled skips it, though it has never been seen.
        assertTrue(viewModel(Workout(11, "s", 3, tutorialDisabled = true), connected = 2).currentStep.value is FightReadyStep)
    }

    @Test
    fun tutorialPressSwitchesToTheWrapsVideoWhoseStepCanExit() {
        // A kickboxing workout with all four trackers connected starts on the tutorial, so the
        // cast to TutorialStep holds.
        val vm = viewModel(Workout(9, "s", 3, isKickboxing = true), connected = 4)
        val step = vm.currentStep.value as TutorialStep
        // On the tutorial's first video the toolbar offers BACK.
        vm.updateToolbar(step)
        assertEquals(ToolbarIcon.BACK, vm.toolbarIcon.value)
        // The primary action changes the same step object in place: it becomes the wraps tutorial
        // and takes PUT_ON_WRAPS's kickboxing title.
        vm.onPrimaryAction()
        assertEquals(TutorialType.PUT_ON_WRAPS, step.tutorialType)
        assertEquals(TutorialType.PUT_ON_WRAPS.kickboxingTitle, step.title.value)
        // Once the step shows the wraps video, the toolbar offers EXIT instead of BACK.
        vm.updateToolbar(step)
        assertEquals(ToolbarIcon.EXIT, vm.toolbarIcon.value)
    }
}
