/*
 * Opens session details through a route built the way a finished console workout builds it, with
 * the rating prompt requested and the tracker data filled in. The flags app_rating and
 * rate_tracker_experience are switched on in the backend before any test runs. The test waits
 * until FeatureFlags reports both flags, seeds the five-star count, dismisses the notification
 * prompt, and waits for the tracker rating sheet. It then takes the screen's own view model from
 * the back stack entry, rates and sends, and reads the saved mutation input back from the
 * backend's store.
 */
package app.sessiondetail

import androidx.lifecycle.ViewModelProvider
import app.flags.FeatureFlag
import app.flags.FeatureFlags
import app.injection2.AppComponent
import app.ratings.RatingPromptStorage
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheBackendAndTheSplashHeld
import com.cynenix.android.app.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Session details as a console workout's end opens them (LiveSettingsViewModel.navigateToResults: the rating asked for,
 * the trackers' disconnects and firmware), with the flags app_rating and rate_tracker_experience served.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SessionRatingPromptTest : WithTheBackendAndTheSplashHeld(pausedFrames = true) {
    companion object {
        @BeforeClass
        @JvmStatic
        fun serveTheRatingFlags() {
            // This runs once before the class's tests, so the flags are already served on the
            // first fetch the app makes.
            standIns.backend.flags["app_rating"] = true
            standIns.backend.flags["rate_tracker_experience"] = true
        }
    }

    @Test
    fun theTrackingExperienceIsRatedWithTheDisconnectsAndTheReviewIsDue() {
        val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val flags = component.providerG0.get() as FeatureFlags
        // The flags load asynchronously, and the rating sheet's wording depends on them, so the
        // test waits for both before opening the screen.
        awaitUntil("the flags") { flags.getBooleanFeature(FeatureFlag.RateTrackerExperience) && flags.getBooleanFeature(FeatureFlag.AppRating) }
        // Two workouts were rated five stars before: the in-app review is due (without app_rating it is never checked).
        (component.providerC0.get() as RatingPromptStorage).fiveStarWorkoutCount.value = 2
        // The arguments are session 501, rating prompt shown, 2 tracker disconnects, firmware
        // "TR-0" and stack ids ["501"]. The saved record checked below carries these same values.
        val activity = startAt(SessionDetailsDestination.buildRoute(501, true, 2, "TR-0", listOf("501")))
        // The notification permission's request comes first; the rating opens in the bottom sheet once the session loaded.
        assertTrue(ScreenReader.click(activity, "Not now"))
        // Without rate_tracker_experience the sheet asks "Rate your workout" (SessionDetailsScreenTest).
        awaitUntil("the trackers' rating") { ScreenReader.idle(1); ScreenReader.texts(activity).containsAll(listOf("Strike output", "Rate your tracking experience", "Send")) }
        // Scoping ViewModelProvider to the current back stack entry returns the screen's own view
        // model instance, not a new one.
        val viewModel = ViewModelProvider(activity.navigationManager.navController!!.currentBackStackEntry!!)[SessionDetailViewModel::class.java]
        assertTrue(viewModel.reviewRequestFlow().value)

        viewModel.setRating(5)
        ScreenReader.idle()
        assertTrue(ScreenReader.click(activity, "Send"))
        awaitUntil("the trackers' rating saved") { ScreenReader.idle(1); saved("punchTrackingRatings").isNotEmpty() }
        val rating = saved("punchTrackingRatings").single()["input"] as Map<*, *>
        // The session id is saved as the string "501", the workout id as the number 101. The
        // disconnects and firmware come straight from the route.
        assertEquals(listOf(101, 5, "501", "TR-0", 2), listOf("workoutId", "rating", "sessionId", "trackerFirmwareVersion", "trackerDisconnects").map(rating::get))
    }

    /**
     * Uses the same reflective access to the store's table as SessionDetailViewModelTest, but
     * takes the table name as a parameter.
     */
    @Suppress("UNCHECKED_CAST")
    private fun saved(table: String): List<Map<String, Any?>> = standIns.store.javaClass.getDeclaredMethod("table", String::class.java)
        .apply { isAccessible = true }.invoke(standIns.store, table) as List<Map<String, Any?>>
}
