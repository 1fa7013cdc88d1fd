/*
 * Drives the survey summary screen and checks what Good to go does with the answers held in
 * SurveyHolder. The answers are put into the holder before the screen starts. The backend's users
 * table is then edited through the store's table method, called by reflection, to control whether
 * a program is recommended. The first test follows the submit to the result route and reads its
 * params and the last recorded survey response. The second leaves no program to recommend and
 * waits for the error text, then for Try again, which are read only after the main looper has
 * moved on.
 */
package app.routes.survey

import app.injection2.AppComponent
import app.survey2.SurveyOption
import app.survey3.SurveyHolder
import app.survey5.SurveyResultRoute
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheBackendAndTheSplashHeld
import com.cynenix.android.app.awaitUntil
import java.net.URLDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import java.time.Duration

/** The survey's summary from the program's start: Good to go sends the answers' option ids to the backend's stand-in and opens the result of the program they recommend (a new user has none before), above home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SurveySummaryScreenTest : WithTheBackendAndTheSplashHeld(pausedFrames = true) {
    @Test
    fun goodToGoSendsTheAnswersAndOpensTheRecommendedProgramsResult() {
        val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        (component.providerI2.get() as SurveyHolder).answers.apply {
            // Level is put under key 1 before goal under key 0, yet the sent responses still list
            // goal first, so they follow the keys rather than insertion order.
            put(1, SurveySummaryItem("level", "How often do you train?", listOf(SurveyOption("o2", "Once", null), SurveyOption("o3", "Daily", null))))
            put(0, SurveySummaryItem("goal", "Your goal?", listOf(SurveyOption("o1", "Fitness", null))))
        }
        @Suppress("UNCHECKED_CAST")
        val user = (standIns.store.javaClass.getDeclaredMethod("table", String::class.java).apply { isAccessible = true }
            .invoke(standIns.store, "users") as List<MutableMap<String, Any?>>).first()
        // Removing the first user's onboardingProgramId leaves the recommendation to the answers
        // alone; the removed value is put back at the end.
        val program = user.remove("onboardingProgramId")
        val activity = startAt("/surveySummary")
        assertTrue(ScreenReader.click(activity, "Good to go"))
        val navigation = activity.navigationManager
        // Idles one frame per check until navigation reaches the result route.
        awaitUntil("the result screen") { ScreenReader.idle(1); navigation.currentRoute() == SurveyResultRoute.INSTANCE.route }

        // The route's params arrive URL-encoded in the params argument, so they are decoded before
        // the route's codec reads them.
        val params = SurveyResultRoute.codec.decode(URLDecoder.decode(navigation.navController!!.currentBackStackEntry!!.arguments!!.getString("params"), "UTF-8"))!!
        assertEquals("p1", params.recommendedProgramId)
        // The context lists the chosen labels per question: the questions are separated by a
        // semicolon, and the options within a question by a comma.
        assertEquals("Picked for your answers: Fitness; Once, Daily", params.recommendedProgramContext)
        // Home is the entry beneath the result, so Back leads there.
        assertEquals("/home", navigation.navController!!.previousBackStackEntry!!.destination.route)
        @Suppress("UNCHECKED_CAST")
        val sent = standIns.store.javaClass.getDeclaredMethod("table", String::class.java).apply { isAccessible = true }
            .invoke(standIns.store, "surveyResponses") as List<Map<String, Any?>>
        // The last recorded request holds the option ids grouped by question id: goal gets [o1]
        // and level gets [o2, o3].
        assertEquals("[{questionId=goal, responseIds=[o1]}, {questionId=level, responseIds=[o2, o3]}]", ((sent.last()["input"] as Map<*, *>)["responses"]).toString())
        user["onboardingProgramId"] = program
    }

    /** With no program recommended for the user (none before, none that the answers point at), Good to go shows the invite sheet's chip (InviteChipContent) with the error, then Try again. */
    @Test
    fun aFailedSubmitShowsTheErrorChipThenTryAgain() {
        val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        (component.providerI2.get() as SurveyHolder).answers.apply {
            put(0, SurveySummaryItem("goal", "Your goal?", listOf(SurveyOption("x1", "Fitness", null))))
            put(1, SurveySummaryItem("level", "How often do you train?", listOf(SurveyOption("x2", "Once", null))))
        }
        @Suppress("UNCHECKED_CAST")
        val users = standIns.store.javaClass.getDeclaredMethod("table", String::class.java).apply { isAccessible = true }
            .invoke(standIns.store, "users") as List<MutableMap<String, Any?>>
        // Every user's program is removed, and the removed values are kept in the same order so
        // the finally block can zip them back. A null marks a user that had none and is skipped
        // there.
        val programs = users.map { it.remove("onboardingProgramId") }
        try {
            val activity = startAt("/surveySummary")
            assertTrue(ScreenReader.click(activity, "Good to go"))
            awaitUntil("the error chip") {
                // The main looper is moved on in 20 ms steps while waiting for the chip's text.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                "Your answers could not be sent." in ScreenReader.texts(activity)
            }
            awaitUntil("Try again") { ScreenReader.idle(1); "Try again" in ScreenReader.texts(activity) }
            // The failure does not navigate: the screen is still the summary.
            assertEquals("/surveySummary", activity.navigationManager.currentRoute())
        } finally {
            users.zip(programs).forEach { (user, program) -> if (program != null) user["onboardingProgramId"] = program }
        }
    }
}
