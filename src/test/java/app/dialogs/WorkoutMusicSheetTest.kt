/*
 * Drives the workout setup from its opening route to the music item and its sheet. The live
 * workout view model is read off the current back-stack entry, and its music settings supply both
 * the item's title and the radio player. The test waits until the radio has loaded stations before
 * it touches the screen. It then opens the sheet and clicks one station. The choice must show up
 * in three places: the settings' station state, the player's last station and the selected index.
 */
package app.dialogs

import androidx.lifecycle.ViewModelProvider
import app.console.setup.HardwareType
import app.playback.state.AvailabilityState
import app.radio.feed.FeedRadioPlayer
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheBackendAndTheSplashHeld
import com.cynenix.android.app.awaitUntil
import com.cynenix.android.app.drawWindow
import com.cynenix.android.screen.talberex.TalbeRexParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The workout setup's music item, on its route from the program's start: its sheet lists the radio's stations and a click chooses one (the radio's station event moves the selection). */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorkoutMusicSheetTest : WithTheBackendAndTheSplashHeld() {
    @Test
    fun theMusicSheetListsTheStationsAndAClickedOneIsChosen() {
        val params = TalbeRexParams(101, false, false, 15, trainerId = 1, selectedHardware = HardwareType.NO_HARDWARE, navigationSource = "test")
        val activity = startAt(TalbeRexRoute.createRoute(params))
        // The provider is keyed to the current back-stack entry, so it returns the instance
        // already scoped there rather than a new one.
        val viewModel = ViewModelProvider(activity.navigationManager.navController!!.currentBackStackEntry!!)[LiveWorkoutViewModel::class.java]
        val music = viewModel.musicSettings()
        val radio = music.radioPlayer as FeedRadioPlayer
        // The wait needs both the available state and a non-empty station list before the sheet is
        // opened; each poll idles the main looper once so the radio's loading can advance.
        awaitUntil("the stations") { ScreenReader.idle(1); radio.availability == AvailabilityState.AVAILABLE && radio.getStations().isNotEmpty() }

        assertTrue(ScreenReader.click(activity, music.title.value))
        // The window is drawn on each poll, so the check reads the sheet's texts after layout.
        awaitUntil("the music sheet") { ScreenReader.idle(1); drawWindow(activity); "Cardio" in ScreenReader.texts(activity) }
        // The row lays out the stations that fit the screen's width: the first three of the stand-in's four.
        assertTrue(ScreenReader.texts(activity).containsAll(listOf("Choose a station to play during your workout.", "Warm-up", "Boxing", "Cardio")))

        assertTrue(ScreenReader.click(activity, "Cardio"))
        awaitUntil("the chosen station") { ScreenReader.idle(1); music.stationState.value?.name == "Cardio" }
        // The player keeps the station it was last told to play, so this shows the click reached
        // the radio and not only the settings.
        assertEquals("Cardio", radio.lastStation?.name)
        // The player's station event (PlaybackEventCollector) also moves the selection to the station's place in the list.
        assertEquals(radio.getStations().indexOfFirst { it.name == "Cardio" }, music.stationIndex.value)
    }
}
