/*
 * Drives the running app through its screens with ScreenReader. Each test starts an activity at a
 * route and polls with awaitUntil, idling the main looper one step per pass, until the expected
 * texts or route appear. It then clicks labelled nodes and checks the navigation manager's current
 * route and back stack arguments. The first test opens the details directly by route and follows
 * the best session. The second reaches the details by clicking a feed card, then uses the
 * bookmark, the leaderboard and the start action, in that order.
 */
package app.compose4

import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheBackendAndTheSplashHeld
import com.cynenix.android.app.awaitUntil
import com.cynenix.android.app.drawWindow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A workout's details on their route from the program's start, loaded from the backend's stand-in by the route's
 * workoutId; from the home feed, their actions: the bookmark, the leaderboard and the start into the workout setup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorkoutDetailsScreenTest : WithTheBackendAndTheSplashHeld() {
    @Test
    fun theWorkoutsTextsShowAndItsBestSessionOpensItsDetails() {
        // buildRoute turns workout id 101 and the navigation source into the concrete path the
        // activity starts at.
        val activity = startAt(WorkoutDetailsRoute.buildRoute(101, navigationSource = "test"))
        awaitUntil("the workout") { ScreenReader.idle(1); "Boxing Basics" in ScreenReader.texts(activity) }
        val texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Coach Maya", "15 min", "Stance, jab and cross in three rounds.")))

        assertTrue(ScreenReader.click(activity, "Your best session"))
        // The session route is matched by prefix only, because its concrete path carries the id.
        // The id itself is then read from the back stack entry's arguments, where it must be 501.
        awaitUntil("the session's details") { ScreenReader.idle(1); activity.navigationManager.currentRoute()!!.startsWith("/sessionDetails/") }
        assertEquals("501", activity.navigationManager.navController!!.currentBackStackEntry!!.arguments!!.get("sessionId").toString())
    }

    @Test
    fun fromHomeTheDetailsBookmarkTheWorkoutOpenItsLeaderboardAndStartItsSetup() {
        val activity = startAt("/home")
        // Each pass also calls drawWindow before reading the texts, and the loop stops once the
        // feed's Core Burner card is among them.
        awaitUntil("the feed") { ScreenReader.idle(1); drawWindow(activity); "Core Burner" in ScreenReader.texts(activity) }
        assertTrue(ScreenReader.click(activity, "Core Burner"))
        awaitUntil("the details") { ScreenReader.idle(1); "Ten minutes of core work." in ScreenReader.texts(activity) }

        assertTrue(ScreenReader.click(activity, "Bookmark"))
        awaitUntil("the bookmark") { ScreenReader.idle(1); "Bookmarked" in ScreenReader.texts(activity) }

        assertTrue(ScreenReader.click(activity, "Leaderboard"))
        ScreenReader.idle()
        // currentRoute yields the route pattern with its placeholders rather than the filled path,
        // so the whole leaderboard pattern is compared. The workoutId argument is then read as an
        // Int, 104 for Core Burner.
        assertEquals("/leaderboard/{workoutId}?userRank={userRank},pickOpponent={pickOpponent},opponentId={opponentId}", activity.navigationManager.currentRoute())
        assertEquals(104, activity.navigationManager.navController!!.currentBackStackEntry!!.arguments!!.getInt("workoutId"))
        // Going back must restore the details, which the poll recognises by their Start workout
        // button.
        activity.navigationManager.navigateBack()
        awaitUntil("the details again") { ScreenReader.idle(1); "Start workout" in ScreenReader.texts(activity) }

        assertTrue(ScreenReader.click(activity, "Start workout"))
        awaitUntil("the setup") { ScreenReader.idle(1); activity.navigationManager.currentRoute() == "/workoutControl/{params}" }
        // The setup is checked in two polls: first its route pattern, then its texts, which must
        // include the workout's name and the 10 min duration carried from the details.
        awaitUntil("the setup's workout") { ScreenReader.idle(1); drawWindow(activity); ScreenReader.texts(activity).containsAll(listOf("Workout setup", "Core Burner", "10 min")) }
    }
}
