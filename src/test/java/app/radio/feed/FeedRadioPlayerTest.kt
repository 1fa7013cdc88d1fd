package app.radio.feed

import android.app.Application
import app.checks.ParamChecks
import app.events.EventDispatcher
import app.playback.state.AvailabilityState
import app.playback.state.PlaybackStateEvent2
import app.playback.state.PlayerEvent
import app.playback.state.PlayerState
import app.playback.state.RadioPlayerConfiguration
import app.playback.state.StatusEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedRadioPlayerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    private fun player() = FeedRadioPlayer(context, scope, LastStationStore(context), EventDispatcher(), ParamChecks)

    private fun collect(player: FeedRadioPlayer): MutableList<PlayerEvent> {
        val events = mutableListOf<PlayerEvent>()
        scope.launch { player.stateFlow.collect { events += it } }
        return events
    }

    @Test
    fun lastStationIsRestoredOnlyWithIdAndName() {
        val prefs = LastStationStore(context).preferences
        prefs.edit().putInt("last_station_id_key", 7).putString("last_station_name_key", "Jazz").commit()
        val station = player().lastStation!!
        assertEquals(7, station.id)
        assertEquals("Jazz", station.name)

        prefs.edit().remove("last_station_name_key").commit()
        assertNull(player().lastStation)
    }

    @Test
    fun unreachableServiceLeavesThePlayerUnavailableAndIgnoresStations() = runBlocking {
        val radio = player()
        val events = collect(radio)
        radio.startPlayer(RadioPlayerConfiguration("token", "secret"))

        assertNull(radio.player)
        assertEquals(AvailabilityState.UNAVAILABLE, radio.availability)
        assertEquals(listOf(StatusEvent(AvailabilityState.INITIALIZING), StatusEvent(AvailabilityState.UNAVAILABLE)), events)
        // Stations cannot be chosen before the player is ready.
        radio.setStation(SavedStation(3, "Rock"))
        assertNull(radio.lastStation)
        scope.cancel()
    }

    @Test
    fun stateChangesAreReportedOncePerTransition() {
        val radio = player()
        val events = collect(radio)
        radio.setState(PlayerState.PLAYING)
        radio.setState(PlayerState.PLAYING)
        radio.setState(PlayerState.PAUSED)
        assertEquals(listOf(PlaybackStateEvent2(PlayerState.PLAYING), PlaybackStateEvent2(PlayerState.PAUSED)), events)
        scope.cancel()
    }
}
