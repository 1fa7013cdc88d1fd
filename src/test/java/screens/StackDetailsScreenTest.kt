/*
 * Launches the App at a stack-details route and waits until the stack's title text is on screen
 * before checking what it shows. The second test first copies the first stack row in the backend
 * store under a new id with no workouts. It then checks that the screen still reaches the title.
 */
package screens

import backend.Store
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheBackendAndTheSplashHeld
import com.cynenix.android.app.awaitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A workout stack on its route from the program's start, loaded from the backend's stand-in: its title, completions and workouts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class StackDetailsScreenTest : WithTheBackendAndTheSplashHeld() {
    @Test
    fun theStackShowsItsWorkouts() {
        val activity = startAt("/stackDetails/st1")
        // Each poll first lets the screen settle through ScreenReader.idle, then looks for the
        // title.
        awaitUntil("the stack") { ScreenReader.idle(1); "Weekly Stack" in ScreenReader.texts(activity) }
        val texts = ScreenReader.texts(activity)
        // The message lists every text on screen, so a failure shows what was rendered.
        assertTrue(texts.toString(), texts.containsAll(listOf("128 members completed it", "Boxing Basics", "Coach Maya")))
    }

    @Test
    fun aStackWithNoWorkoutsShowsToo() {
        // The store's table method is not public, so it is reached through reflection and the
        // result is cast without a check.
        @Suppress("UNCHECKED_CAST")
        val stacks = Store::class.java.getDeclaredMethod("table", String::class.java).apply { isAccessible = true }
            .invoke(standIns.store, "stacks") as MutableList<MutableMap<String, Any?>>
        // A HashMap copy leaves the original row unchanged and keeps its title, so the wait below
        // still finds it.
        stacks.add(HashMap(stacks[0]).apply { put("id", "st0"); put("identifier", 90); put("workouts", emptyList<Any>()) })
        val activity = startAt("/stackDetails/st0")
        awaitUntil("the stack") { ScreenReader.idle(1); "Weekly Stack" in ScreenReader.texts(activity) }
    }
}
