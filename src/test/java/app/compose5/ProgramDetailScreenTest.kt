package app.compose5

import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheBackendAndTheSplashHeld
import com.cynenix.android.app.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A joined program's details on their route from the program's start, loaded from the backend stand-in: its progress
 * report opens and closes, and leaving the program closes the details; a workout of its schedule opens its details,
 * and its next workout starts into the workout setup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ProgramDetailScreenTest : WithTheBackendAndTheSplashHeld(pausedFrames = true) {
    @Test
    fun theDetailsShowTheProgramItsProgressReportAndLeaveIt() {
        val activity = startAt("/programDetail/p1?previewing=false")
        awaitUntil("the program") { ScreenReader.idle(1); "Boxing Foundations" in ScreenReader.texts(activity) }
        val texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("4 weeks · beginner", "Four weeks from stance to power.", "2 workouts completed", "Week 2", "Day 1: Core and kicks.", "Core Burner", "Leave program")))

        assertTrue(ScreenReader.click(activity, "Progress report"))
        awaitUntil("the report") { ScreenReader.idle(1); "Strikes thrown" in ScreenReader.texts(activity) }
        val report = ScreenReader.texts(activity)
        assertTrue(report.toString(), report.containsAll(listOf("Progress Report", "Unearned", "2 out of 3 workouts completed.", "1 workout away from Graduate")))
        assertTrue(ScreenReader.click(activity, "Close"))
        awaitUntil("the details again") { ScreenReader.idle(1); activity.navigationManager.currentRoute() == "/programDetail/{programId}?previewing={previewing}" }

        awaitUntil("the details' buttons") { ScreenReader.idle(1); "Leave program" in ScreenReader.texts(activity) }
        assertTrue(ScreenReader.click(activity, "Leave program"))
        awaitUntil("the details closed") { ScreenReader.idle(1); activity.navigationManager.currentRoute() == "/splash" }
    }

    @Test
    fun aWorkoutOfTheScheduleOpensItsDetailsAndTheNextWorkoutStartsItsSetup() {
        val activity = startAt("/programDetail/p1?previewing=false")
        awaitUntil("the program") { ScreenReader.idle(1); "Start next workout" in ScreenReader.texts(activity) }

        assertTrue(ScreenReader.click(activity, "Core Burner"))
        ScreenReader.idle()
        assertTrue(activity.navigationManager.currentRoute()!!.startsWith("/workoutDetails/"))
        assertEquals(104, activity.navigationManager.navController!!.currentBackStackEntry!!.arguments!!.getInt("workoutId"))
        activity.navigationManager.navigateBack()
        awaitUntil("the details again") { ScreenReader.idle(1); "Start next workout" in ScreenReader.texts(activity) }

        assertTrue(ScreenReader.click(activity, "Start next workout"))
        awaitUntil("the setup") { ScreenReader.idle(1); activity.navigationManager.currentRoute() == "/workoutControl/{params}" }
        awaitUntil("the setup's workout") { ScreenReader.idle(1); "Workout setup" in ScreenReader.texts(activity) }
    }
}
