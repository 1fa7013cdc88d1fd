/*
 * Opens the leaderboard of workout 101 in opponent-picking mode on its route from the program's
 * start. It waits for the entries to be drawn, picks samo and taps Select Opponent. It then checks
 * that the app went back and left the picked user's id in the saved state of the entry below.
 */
package app.leaderboard2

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

/** Picking an opponent from a workout's leaderboard, on its route from the program's start, on the backend's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LeaderboardScreenTest : WithTheBackendAndTheSplashHeld() {
    @Test
    fun theBoardShowsItsEntriesAndSelectOpponentGoesBackWithThePickedUser() {
        // pickOpponent=true gives the "Pick Opponent" title checked below.
        val activity = startAt("/leaderboard/101?userRank=-1,pickOpponent=true,opponentId=-1")
        awaitUntil("the entries") { ScreenReader.idle(1); drawWindow(activity); "samo" in ScreenReader.texts(activity) }
        val texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Pick Opponent", "2 participants", "samo", "alexr", "Select Opponent")))
        // Taken before the selection, because this entry becomes the current one once the
        // leaderboard is popped, and the result is written into its saved state.
        val below = activity.navigationManager.navController!!.previousBackStackEntry!!

        assertTrue(ScreenReader.click(activity, "samo"))
        ScreenReader.idle()
        drawWindow(activity)
        assertTrue(ScreenReader.click(activity, "Select Opponent"))
        ScreenReader.idle()
        // After the pop, the route below the leaderboard, /splash, is current.
        assertEquals("/splash", activity.navigationManager.currentRoute())
        // samo's user id, 2, is handed back under the "opponentId" key.
        assertEquals(2, below.savedStateHandle.get<Int>("opponentId"))
    }
}
