/*
 * Exercises a program's details screen in three tests that share one pattern. Each starts the
 * activity at /programDetail with a previewing flag, polls until the expected texts appear, clicks
 * labelled nodes and checks the route pattern the navigation manager reports. The base class is
 * made with pausedFrames = true, and the polls that look for the week tabs or the schedule call
 * drawWindow on every pass. Leaving the program ends on /splash. With previewing=true the screen
 * shows the join bar instead of the progress texts.
 */
package app.compose5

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
 * A joined program's details (the first commit's ProgramScreenKt) on their route from the program's start, loaded from
 * the backend stand-in: the week of its next workout, its badge's progress and its progress report, which opens and
 * closes; the top bar's menu leaves the program, which closes the details; a workout of its schedule opens its details,
 * whose start opens the workout setup. A previewed program shows no progress but its start bar, which joins it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramDetailScreenTest : WithTheBackendAndTheSplashHeld(pausedFrames = true) {
    @Test
    fun theDetailsShowTheProgramItsProgressReportAndLeaveIt() {
        // p1 is the program id, and previewing=false opens it as a joined program, so the badge
        // and progress texts are expected.
        val activity = startAt("/programDetail/p1?previewing=false")
        // The load selects the week of the next workout; the tab row lays its tabs out as it is drawn.
        awaitUntil("the program") { ScreenReader.idle(1); drawWindow(activity); "Week 2" in ScreenReader.texts(activity) }
        val texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Boxing Foundations", "Unearned", "1 workout away from Graduate", "See Program Overview", "Week 1", "Week 2", "Day 1", "15 Min Boxing Basics", "Beginner", "3 Rnds", "Welcome to the Program")))

        assertTrue(ScreenReader.click(activity, "Progress Report"))
        awaitUntil("the report") { ScreenReader.idle(1); "Strikes thrown" in ScreenReader.texts(activity) }
        val report = ScreenReader.texts(activity)
        assertTrue(report.toString(), report.containsAll(listOf("Progress Report", "Unearned", "2 out of 3 workouts completed.", "1 workout away from Graduate")))
        assertTrue(ScreenReader.click(activity, "Close"))
        // After Close the report is gone and the details' pattern is current again; currentRoute
        // yields the pattern, not the concrete path.
        awaitUntil("the details again") { ScreenReader.idle(1); activity.navigationManager.currentRoute() == "/programDetail/{programId}?previewing={previewing}" }

        // The top bar's menu button has no label, so clickUnlabelled is used, and its boolean
        // result makes the poll retry until a node has been clicked.
        awaitUntil("the details' menu") { ScreenReader.idle(1); ScreenReader.clickUnlabelled(activity) }
        awaitUntil("the menu") { ScreenReader.idle(1); "Leave Program" in ScreenReader.texts(activity) }
        assertTrue(ScreenReader.click(activity, "Leave Program"))
        // The test began on the details, so leaving the program ends at the splash route.
        awaitUntil("the details closed") { ScreenReader.idle(1); activity.navigationManager.currentRoute() == "/splash" }
    }

    @Test
    fun aWorkoutOfTheScheduleOpensItsDetailsWhoseStartOpensTheSetup() {
        val activity = startAt("/programDetail/p1?previewing=false")
        awaitUntil("the program") { ScreenReader.idle(1); drawWindow(activity); "Week 2" in ScreenReader.texts(activity) }
        // Clicking the Week 2 tab must bring the second week's 10 Min Core Burner into the texts;
        // drawWindow is again called on every pass.
        assertTrue(ScreenReader.click(activity, "Week 2"))
        awaitUntil("the second week") { ScreenReader.idle(1); drawWindow(activity); "10 Min Core Burner" in ScreenReader.texts(activity) }

        assertTrue(ScreenReader.click(activity, "10 Min Core Burner"))
        ScreenReader.idle()
        // Checked without polling: a single idle after the click must be enough for the route
        // change. 104 is the workoutId the schedule entry passes on.
        assertTrue(activity.navigationManager.currentRoute()!!.startsWith("/workoutDetails/"))
        assertEquals(104, activity.navigationManager.navController!!.currentBackStackEntry!!.arguments!!.getInt("workoutId"))
        awaitUntil("the details") { ScreenReader.idle(1); "Start workout" in ScreenReader.texts(activity) }

        assertTrue(ScreenReader.click(activity, "Start workout"))
        awaitUntil("the setup") { ScreenReader.idle(1); activity.navigationManager.currentRoute() == "/workoutControl/{params}" }
        awaitUntil("the setup's workout") { ScreenReader.idle(1); "Workout setup" in ScreenReader.texts(activity) }
    }

    @Test
    fun aPreviewedProgramIsJoinedFromItsBar() {
        val activity = startAt("/programDetail/p1?previewing=true")
        awaitUntil("the preview") { ScreenReader.idle(1); ScreenReader.texts(activity).containsAll(listOf("Join the program to unlock its workouts.", "Join program")) }
        // A previewed program shows no badge state, so Unearned must be absent before joining.
        assertTrue(ScreenReader.texts(activity).toString(), "Unearned" !in ScreenReader.texts(activity))

        assertTrue(ScreenReader.click(activity, "Join program"))
        // Joining changes the same screen in place: the badge text must appear and the join bar
        // must go, both checked on one pass.
        awaitUntil("the joined program") { ScreenReader.idle(1); ScreenReader.texts(activity).let { "Unearned" in it && "Join program" !in it } }
    }
}
