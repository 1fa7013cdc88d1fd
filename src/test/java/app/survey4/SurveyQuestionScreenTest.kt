/*
 * Drives the survey question screen inside the full MainActivity. The test puts a two-question
 * survey into the SurveyHolder that the app's component provides and navigates straight to the
 * second question. It then reads and clicks composed texts through ScreenReader. An option is
 * picked before Next because the summary is expected to list only the chosen option. Every click
 * is followed by ScreenReader.idle so that recomposition and navigation settle before the next
 * read.
 */
package app.survey4

import app.injection2.AppComponent
import app.survey.Survey
import app.survey2.SurveyOption
import app.survey2.SurveyQuestion
import app.survey3.SurveyHolder
import com.cynenix.android.app.App
import com.cynenix.android.app.MainActivity
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheSplashHeld
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The onboarding survey's question on its route from the program's start: its texts, and Next after the last goes to the summary, which lists the answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SurveyQuestionScreenTest : WithTheSplashHeld(pausedFrames = true) {
    @Test
    fun theLastQuestionShowsItsOptionsAndNextGoesToTheSummaryWithItsAnswer() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The survey has to sit on the same holder instance the screens read, so the holder is
        // fetched from the application's generated component.
        val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        (component.providerI2.get() as SurveyHolder).survey = Survey("s1", "onboarding", "About you", "", arrayListOf(
            SurveyQuestion("q1", "Your goal?", "", "", listOf(SurveyOption("o1", "Fitness", null)), false),
            SurveyQuestion("q2", "How often do you train?", "Per week", "Pick one", listOf(SurveyOption("o2", "Once", null), SurveyOption("o3", "Daily", "Every day")), false)))
        // SurveyQuestionParams("q2", 1, 2) passes index 1 and total 2, which the screen shows as
        // "Question 2 of 2", so the shown number is the index plus one.
        activity.navigationManager.navigate(SurveyQuestionDestination.createRoute(SurveyQuestionParams("q2", 1, 2)))
        ScreenReader.idle()
        val texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Question 2 of 2", "How often do you train?", "Per week", "Pick one", "Once", "Daily", "Every day", "Next")))

        assertTrue(ScreenReader.click(activity, "Daily"))
        ScreenReader.idle()
        assertTrue(ScreenReader.click(activity, "Next"))
        ScreenReader.idle()
        // Next on the last question leads to /surveySummary, not to another question route.
        assertEquals("/surveySummary", activity.navigationManager.currentRoute())
        val summary = ScreenReader.texts(activity)
        assertTrue(summary.toString(), summary.containsAll(listOf("Your answers", "How often do you train?", "Daily", "Good to go")))
        // "Once" was shown on the question screen but not picked, so its absence checks that the
        // summary lists answers rather than every option.
        assertFalse(summary.toString(), "Once" in summary)
    }
}
