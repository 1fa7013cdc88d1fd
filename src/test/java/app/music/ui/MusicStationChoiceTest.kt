/*
 * Checks the radio flow end to end through the application component. The saved station is written
 * to preferences first. The settings view model then starts the player, which loads the station
 * list and resumes the saved station. After that, a station chosen through MusicCallbacks must
 * become both the active and the saved station. Because startup runs in the test's Unconfined
 * scope, the test waits until a single child job, the player event collection, is left before it
 * asserts.
 */
package app.music.ui

import analytics.AnalyticsTracker
import androidx.compose.material.BottomSheetValue
import app.environment.EnvironmentProvider
import app.injection2.AppComponent
import app.playback.state.AvailabilityState
import app.playback.state.PlayerState
import app.radio.feed.FeedRadioPlayer
import app.radio.feed.LastStationStore
import app.remote3.RemoteClient
import app.settings.store.AudioSettingsPrefs
import com.cynenix.android.app.App
import com.cynenix.android.app.WithTheStandIns
import com.cynenix.android.app.awaitUntil
import dialogs.DialogState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import workout.prefs.WorkoutTypePrefs

/**
 * The workout's radio stations: the component's radio player (binding 65) loads them from the music service (the
 * backend stand-in's placement), the music settings resume the saved one, and a station chosen in the selection
 * becomes the saved and playing one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MusicStationChoiceTest : WithTheStandIns() {
    private val app = RuntimeEnvironment.getApplication() as App
    private val component = app.generatedComponent() as AppComponent

    @Test
    fun theStationsLoadAndAChosenStationIsSavedAndPlays() {
        val store = LastStationStore(app)
        // The saved station is id 13, named Cardio.
        store.preferences.edit().putInt("last_station_id_key", 13).putString("last_station_name_key", "Cardio").commit()
        val radio = component.providerB1.get() as FeedRadioPlayer
        val sheet = object : DialogState {
            override val selectedId = MutableStateFlow<Any?>(null)
            override val sheetState = MutableStateFlow(BottomSheetValue.Collapsed)
        }
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val music = MusicSettingsViewModel(
            app, sheet, radio, component.providerW0.get() as AudioSettingsPrefs, scope,
            component.providerWUpper.get() as RemoteClient, component.providerT.get() as AnalyticsTracker,
            component.providerR.get() as EnvironmentProvider, component.providerU.get() as WorkoutTypePrefs,
            false, {}, {},
        )

        // The settings start the player with the app's Feed.fm key; it lists the service's stations and resumes the saved one.
        // The settings' startup is done when only their collection of the player's events runs on.
        awaitUntil("the settings' startup") { scope.coroutineContext[Job]!!.children.count() == 1 }
        // Startup is complete, so the player is available and the saved station is active.
        assertEquals(AvailabilityState.AVAILABLE, radio.availability)
        // Station ids are strings, so the saved int 13 appears as "13".
        assertEquals("13", radio.player!!.activeStation!!.id)
        // The four stations arrive in the order the service lists them.
        assertEquals(listOf("Warm-up", "Boxing", "Cardio", "Cool-down"), music.radioPlayer.getStations().map { it.name })
        // Resuming selects the station but does not start playback, so the state is READY.
        assertEquals(PlayerState.READY, radio.state)

        radio.play()
        // play() goes through the player's state event, and that sets the settings' flag.
        assertTrue(music.playingState.value)

        // Choosing a station in the selection (its station callback) switches the playing radio to it and saves it.
        MusicCallbacks(music, 0).invoke(radio.stations[1])
        // Index 1 of the list is Boxing, whose id is 12, so the active station switches from 13 to
        // 12.
        assertEquals("12", radio.player!!.activeStation!!.id)
        // The defaults -1 and null would show a missing key; instead both keys now hold the chosen
        // station.
        assertEquals(12 to "Boxing", store.preferences.getInt("last_station_id_key", -1) to store.preferences.getString("last_station_name_key", null))
        // Switching stations while playing leaves the player PLAYING.
        assertEquals(PlayerState.PLAYING, radio.state)
        assertTrue(music.playingState.value)
        assertEquals("Boxing", music.selectedStation.value?.name)
        // Cancelling the scope stops the remaining player event collection.
        scope.cancel()
    }
}
