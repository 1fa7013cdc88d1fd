/*
 * Serves two promo flags before the class runs, waits for FeatureFlags to load the play count,
 * then opens a phone workout setup with no hardware and presses Start. The live workout's list
 * then holds the promo's workout ahead of 101. The play count in Gen2PromoPrefs, kept under the
 * served key, reaches 1. Finally the promo's drill is drawn first.
 */
package app.dialogs

import android.content.Context
import app.console.setup.HardwareType
import app.flags.FeatureFlag
import app.flags.FeatureFlags
import app.injection2.AppComponent
import app.ui.helpers.LiveWorkoutStore
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheBackendAndTheSplashHeld
import com.cynenix.android.app.awaitUntil
import com.cynenix.android.screen.talberex.TalbeRexParams
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The console promo before a phone workout (LiveWorkoutViewModel), for a user who never connected a console: served
 * flags name the key its play count is kept under and how often it plays; it plays first, then the workout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ConsolePromoTest : WithTheBackendAndTheSplashHeld() {
    companion object {
        @BeforeClass
        @JvmStatic
        fun serveThePromoFlags() {
            // promo1 becomes the preference key whose count is checked below.
            standIns.backend.flags["gen2_promo_storage_key"] = "promo1"
            standIns.backend.flags["gen2_promo_play_count"] = 1
        }
    }

    @Test
    fun thePromoPlaysBeforeAWorkoutWithoutHardwareAndIsCounted() {
        val app = RuntimeEnvironment.getApplication() as App
        val flags = (app.generatedComponent() as AppComponent).providerG0.get() as FeatureFlags
        // The flags must be loaded before Start, or the setup would start without them.
        awaitUntil("the flags") { flags.getIntFeature(FeatureFlag.Gen2PromoPlayCount) == 1 }
        // No hardware, and 101 is the only workout, so any other id in the started list comes from
        // the promo.
        val params = TalbeRexParams(101, false, false, 15, trainerId = 1, allWorkoutIds = listOf(101),
            selectedHardware = HardwareType.NO_HARDWARE, navigationSource = "test")
        val activity = startAt(TalbeRexRoute.createRoute(params))
        awaitUntil("the setup") { ScreenReader.idle(1); "Opponent: Bot" in ScreenReader.texts(activity) }
        ScreenReader.click(activity, "Start")
        awaitUntil("the live workout") { ScreenReader.idle(1); activity.navigationManager.currentRoute() == "/liveWorkout" }
        // The promo's workout 4577 is put first, ahead of the user's 101.
        assertEquals(listOf(4577, 101), LiveWorkoutStore.params!!.workouts.map { it.workoutId })
        // The count is already written once the live workout opens, before the promo's drill
        // loads.
        assertEquals(1, app.getSharedPreferences("Gen2PromoPrefs", Context.MODE_PRIVATE).getInt("promo1", 0))
        // The drill loads the promo, the backend's workout 4577.
        awaitUntil("the promo's drill") { ScreenReader.idle(1); "GET READY" in ScreenReader.texts(activity) }
    }
}
