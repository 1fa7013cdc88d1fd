/*
 * Builds the workout's music settings view model from the application component's radio player and
 * preferences. It checks that a saved radio station shows up in the title, icon and station state.
 * The player's state changes then drive the settings' play flag. The DialogState is a pair of
 * mutable flows, so the effect of expand can be read back directly. An Unconfined scope lets
 * player events reach the view model synchronously.
 */
package app.music.ui

import analytics.AnalyticsTracker
import androidx.compose.material.BottomSheetValue
import app.callbacks2.DispatchingLambda
import app.environment.EnvironmentProvider
import app.heartrate.SetupKind
import app.injection2.AppComponent
import app.playback.state.AvailabilityState
import app.playback.state.PlayerState
import app.radio.feed.FeedRadioPlayer
import app.radio.feed.LastStationStore
import app.remote3.RemoteClient
import app.settings.store.AudioSettingsPrefs
import com.cynenix.android.R
import com.cynenix.android.app.App
import com.cynenix.android.app.WithTheAppsKeys
import dialogs.DialogState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import workout.prefs.WorkoutTypePrefs

/** The workout's music settings over the component's radio player (binding 65), built as the live workout's view model builds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MusicSettingsViewModelTest : WithTheAppsKeys() {
    /**
     * Robolectric creates the App for each test, and the generated component is read from it.
     */
    private val app = RuntimeEnvironment.getApplication() as App
    private val component = app.generatedComponent() as AppComponent

    @Test
    fun theRadioSettingsShowTheSavedStationAndFollowThePlayersState() {
        // The saved station, id 12 named Boxing, is committed before the view model is built, so
        // its startup reads it.
        LastStationStore(app).preferences.edit().putInt("last_station_id_key", 12).putString("last_station_name_key", "Boxing").commit()
        val radio = component.providerB1.get() as FeedRadioPlayer
        // Both flows start empty or collapsed, so any later value comes from the view model.
        val sheet = object : DialogState {
            override val selectedId = MutableStateFlow<Any?>(null)
            override val sheetState = MutableStateFlow(BottomSheetValue.Collapsed)
        }
        // Unconfined runs each collection right where the value is emitted, so assertions can
        // follow each player call directly.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // The trailing false and the two empty lambdas are passed as they stand, since nothing
        // here depends on them.
        val music = MusicSettingsViewModel(
            app, sheet, radio, component.providerW0.get() as AudioSettingsPrefs, scope,
            component.providerWUpper.get() as RemoteClient, component.providerT.get() as AnalyticsTracker,
            component.providerR.get() as EnvironmentProvider, component.providerU.get() as WorkoutTypePrefs,
            false, {}, {},
        )

        // No source saved: the radio, titled with its saved station.
        assertEquals("Radio\nBoxing", music.title.value)
        // The radio source is shown with its own drawable.
        assertEquals(R.drawable.ic_feed_fm, music.icon.value)
        assertEquals("Boxing", music.stationState.value!!.name)
        // Nothing has played yet, so the play flag starts false.
        assertFalse(music.playingState.value)

        // The player's state events move the settings' play state; its other events leave it.
        radio.setState(PlayerState.PLAYING)
        assertTrue(music.playingState.value)
        // An availability event is not a state event, so the play flag stays true.
        radio.setAvailability(AvailabilityState.AVAILABLE)
        assertTrue(music.playingState.value)
        radio.setState(PlayerState.PAUSED)
        // PAUSED turns the flag back to false.
        assertFalse(music.playingState.value)

        // Expanding opens the setup sheet on the music item.
        music.expand()
        // Expanding selects the MUSIC setup item and opens the sheet fully.
        assertEquals(SetupKind.MUSIC, sheet.selectedId.value)
        assertEquals(BottomSheetValue.Expanded, sheet.sheetState.value)
        // Cancelling the scope ends the view model's collection of player events.
        scope.cancel()
    }
}
