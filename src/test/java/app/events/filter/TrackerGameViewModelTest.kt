/*
 * Builds TrackerGameViewModel over a real TrackerManager and its collaborators, then drives the
 * game through its public calls. The tests cover the move from intro to game, pausing and
 * switching, strike counting and the timer. A third test runs BleDiscoveryTracker alone to check
 * that a failed scan start clears its scanning flag. Each test calls viewModel() for a fresh
 * instance on its own MainScope.
 */
package app.events.filter

import com.cynenix.base.util.LocalDateAdapter
import android.app.Application
import android.bluetooth.BluetoothAdapter
import app.ble.callbacks.BleDiscoveryTracker
import app.ble.callbacks.TrackerFactory
import app.ble.callbacks.TrackerManager
import app.environment.EnvironmentProvider
import app.environment.EnvironmentStorage
import app.events.EventDispatcher
import app.filter.NavigationManager
import app.injection.BluetoothStateManager
import app.injection.PermissionChecker
import app.profile5.ProfileStorage
import app.profile5.UserProfileRepository
import app.repository.UserRepository
import app.checks.ParamChecks
import app.strikes.ScreenStates
import app.strikes.TrackerStates
import com.apollographql.apollo.ApolloClient
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import no.nordicsemi.android.support.v18.scanner.ScanCallback

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackerGameViewModelTest {
    /**
     * TrackerManager needs a profile repository, an event dispatcher and Bluetooth helpers, so
     * each is built by hand. The same EventDispatcher goes to both the manager and the view model.
     */
    private fun viewModel(): TrackerGameViewModel {
        val app = RuntimeEnvironment.getApplication()
        val scope = MainScope()
        val users = UserProfileRepository(
            UserRepository(ApolloClient.Builder().serverUrl("http://127.0.0.1:9/graphql").build(), EnvironmentProvider(EnvironmentStorage(app)), ParamChecks),
            ProfileStorage(app, Moshi.Builder().add(LocalDateAdapter).add(KotlinJsonAdapterFactory()).build()),
        )
        val events = EventDispatcher()
        val trackers = TrackerManager(app, scope, TrackerFactory(app, scope), BleDiscoveryTracker(), BluetoothStateManager(app, scope), PermissionChecker(app), events, users)
        return TrackerGameViewModel(app, NavigationManager(), events, trackers)
    }

    @Test
    fun pauseStopsTheCountdownOnceAndSwitchResumesIt() {
        val vm = viewModel()
        assertEquals(ScreenStates.Intro, vm.screenState.value)
        // resetGame moves the screen from Intro to Game and starts the countdown at Three.
        vm.resetGame()
        assertEquals(ScreenStates.Game, vm.screenState.value)
        assertEquals(TrackerStates.Three, vm.selectedStep.value)

        vm.onPause()
        assertTrue(vm.pausedState.value)
        // A second pause is ignored: the game stays paused.
        vm.onPause()
        assertTrue(vm.pausedState.value)
        // onSwitchGame unpauses without moving the countdown, so the step is still Three.
        vm.onSwitchGame()
        assertFalse(vm.pausedState.value)
        assertEquals(TrackerStates.Three, vm.selectedStep.value)
    }

    @Test
    fun strikesCountOnlyWhilePlayingAndTheTimerOnlyRunsThen() {
        val vm = viewModel()
        // Before playingState is set, an event and a tick change nothing: the counter stays 0 and
        // the time stays 00:00.0.
        vm.onTrackerEvent()
        vm.tickTimer()
        assertEquals(0, vm.counter.value)
        assertEquals("00:00.0", vm.timeText.value)

        vm.playingState.value = true
        vm.onTrackerEvent()
        vm.onTrackerEvent()
        // Each tick adds a tenth of a second, so 12 ticks show 00:01.2, and both events made while
        // playing are counted.
        repeat(12) { vm.tickTimer() }
        assertEquals(2, vm.counter.value)
        assertEquals("00:01.2", vm.timeText.value)
    }

    @Test
    fun aTrackerScanThatFailsToStartIsStoppedSoTheNextStartScans() {
        // The default adapter is switched on before start, so the scan has an enabled adapter.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val discovery = BleDiscoveryTracker()
        discovery.start { }
        assertTrue(discovery.scanningState.value as Boolean)
        // The system cannot register the scan.
        discovery.scanCallback.onScanFailed(ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED)
        assertFalse(discovery.scanningState.value as Boolean)
        // The failure cleared scanningState, so this start sets it again.
        discovery.start { }
        assertTrue(discovery.scanningState.value as Boolean)
    }
}
