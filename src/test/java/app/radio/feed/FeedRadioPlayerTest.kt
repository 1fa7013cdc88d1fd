/*
 * Checks FeedRadioPlayer when its music service never becomes available. The last station is
 * restored from LastStationStore's preferences. startPlayer reports INITIALIZING then UNAVAILABLE
 * on stateFlow and leaves no player. setStation is ignored until the player is ready, and play
 * starts the player again. Each test writes the store's preferences before building the player,
 * because lastStation is checked straight after construction.
 */
package app.radio.feed

import android.app.Application
import app.checks.ParamChecks
import app.events.EventDispatcher
import app.playback.state.AvailabilityState
import app.playback.state.PlayerEvent
import app.playback.state.PlayerState
import app.playback.state.RadioPlayerConfiguration
import app.playback.state.StatusEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The workout music's radio player (the component's binding 65) on the Feed.fm stand-in, which has no music service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedRadioPlayerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val store = LastStationStore(app)

    /**
     * Every player gets a fresh EventDispatcher but shares the one LastStationStore, so the
     * preferences the tests write are the ones the player reads and writes.
     */
    private fun player(scope: CoroutineScope) = FeedRadioPlayer(app, scope, store, EventDispatcher(), ParamChecks)

    @Test
    fun anUnavailableServiceLeavesThePlayerUnstartedAndPlayTriesAgain() = runBlocking {
        // commit() writes synchronously, unlike apply(), so both values are in place before the
        // player is built. The keys are the ones the store reads the saved station from.
        store.preferences.edit().putInt("last_station_id_key", 12).putString("last_station_name_key", "Boxing").commit()
        val radio = player(this)
        // The last station comes back from the store.
        assertEquals(12 to "Boxing", radio.lastStation!!.id to radio.lastStation!!.name)

        val seen = mutableListOf<PlayerEvent>()
        // Dispatchers.Unconfined starts the collector at once on the calling thread. Each emission
        // therefore lands in seen while startPlayer runs, and the list can be checked without
        // waiting.
        val watching = launch(Dispatchers.Unconfined) { radio.stateFlow.collect { seen += it } }
        radio.startPlayer(RadioPlayerConfiguration("token", "secret"))
        assertEquals(listOf(StatusEvent(AvailabilityState.INITIALIZING), StatusEvent(AvailabilityState.UNAVAILABLE)), seen)
        assertNull(radio.player)
        assertEquals(PlayerState.NOT_INITIALIZED, radio.state)
        assertTrue(radio.getStations().isEmpty())

        // No station can be chosen before the player is ready: the saved one stays.
        radio.setStation(SavedStation(13, "Cardio"))
        assertEquals(12, radio.lastStation!!.id)
        // The rejected station isn't written through to the preferences either; -1 would show a
        // missing id.
        assertEquals(12, store.preferences.getInt("last_station_id_key", -1))

        // Play starts the player again with the configuration it was given.
        radio.play()
        // The yields let the restart that play launches run on runBlocking's thread before the
        // count is read.
        repeat(10) { yield() }
        // play adds a second INITIALIZING, UNAVAILABLE pair: 2 events from startPlayer plus 2 from
        // play make 4.
        assertEquals(4, seen.size)
        assertEquals(AvailabilityState.UNAVAILABLE, radio.availability)
        watching.cancel()
    }

    @Test
    fun aStationWithoutItsNameIsNotRestored() {
        store.preferences.edit().putInt("last_station_id_key", 12).remove("last_station_name_key").commit()
        // The id is still saved, but without its name no station is restored.
        assertNull(player(CoroutineScope(Dispatchers.Default)).lastStation)
    }
}
