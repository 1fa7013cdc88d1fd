/*
 * Starts the app at three onboarding routes and drives each one by its visible texts. The intro
 * test puts a two-question survey in the shared SurveyHolder before the start, so Start opens the
 * first of two questions. The result test passes its params as URL-encoded JSON and waits for the
 * program from the backend before pressing Continue. The permission test clicks Allow, answers the
 * recorded permission request by hand and checks the return to the splash route.
 */
package survey

import android.Manifest
import android.content.pm.PackageManager
import app.injection2.AppComponent
import app.survey.Survey
import app.survey2.SurveyOption
import app.survey2.SurveyQuestion
import app.survey3.SurveyHolder
import app.survey5.SurveyResultRoute
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheBackendAndTheSplashHeld
import com.cynenix.android.app.awaitUntil
import com.cynenix.android.screen.useronboarding.survey.result.SurveyResultParams
import json.ParamsEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URLEncoder

/** The onboarding survey's intro, result and the push notification permission on their routes from the program's start (the backend stand-in gives the program). */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SurveyScreensTest : WithTheBackendAndTheSplashHeld(pausedFrames = true) {
    @Test
    fun theIntroShowsItsDescriptionAndStartOpensTheFirstQuestion() {
        // The survey is placed in the application's SurveyHolder before startAt, because the intro
        // and question screens read it from there. With two questions, the first screen shows
        // "Question 1 of 2".
        val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        (component.providerI2.get() as SurveyHolder).survey = Survey("s1", "onboarding", "About you", "", arrayListOf(
            SurveyQuestion("q1", "Your goal?", "", "", listOf(SurveyOption("o1", "Fitness", null)), false),
            SurveyQuestion("q2", "How often do you train?", "", "", listOf(SurveyOption("o2", "Once", null)), false)))
        val activity = startAt("/surveyIntro")
        // The description is matched through its string resource rather than a literal text.
        assertTrue(ScreenReader.texts(activity).containsAll(listOf(activity.getString(com.cynenix.android.R.string.label_onboarding_survey_description), "Start")))

        assertTrue(ScreenReader.click(activity, "Start"))
        ScreenReader.idle()
        // currentRoute gives the pattern with {params}, not the filled path.
        assertEquals("/surveyQuestion/{params}", activity.navigationManager.currentRoute())
        assertTrue(ScreenReader.texts(activity).containsAll(listOf("Question 1 of 2", "Your goal?")))
    }

    @Test
    fun theResultShowsTheRecommendedProgramAndContinueGoesBack() {
        // paramsAdapter is cast to the SurveyResultParams encoder. Because the cast is unchecked,
        // a wrong type would only show up when encode runs.
        @Suppress("UNCHECKED_CAST")
        val params = (SurveyResultRoute.paramsAdapter as ParamsEncoder<SurveyResultParams>).encode(SurveyResultParams("p1", "For fitness, twice a week"))
        // URL-encoding keeps the JSON within a single path segment.
        val activity = startAt("/surveyResult/" + URLEncoder.encode(params, Charsets.UTF_8.name()))
        // The program's name and description arrive from the backend after the screen opens, hence
        // the wait. The second params field shows exactly as it was passed.
        awaitUntil("the program") { ScreenReader.idle(); "Boxing Foundations" in ScreenReader.texts(activity) }
        assertTrue(ScreenReader.texts(activity).containsAll(listOf("For fitness, twice a week", "Four weeks from stance to power.")))

        assertTrue(ScreenReader.click(activity, "Continue"))
        ScreenReader.idle()
        // The route left after Continue is /splash.
        assertEquals("/splash", activity.navigationManager.currentRoute())
    }

    @Test
    fun thePushNotificationPermissionAsksForItAndGoesBackWithTheAnswer() {
        val activity = startAt("/pushNotificationPermission")
        assertTrue(ScreenReader.texts(activity).containsAll(listOf("Stay on track", "Allow notifications", "Not now")))

        assertTrue(ScreenReader.click(activity, "Allow notifications"))
        ScreenReader.idle()
        // Robolectric records the permission request instead of showing a dialog, so the test
        // reads it back.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Calling onRequestPermissionsResult directly delivers a grant for the recorded request
        // code, as the system would after the user allowed it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        ScreenReader.idle()
        // The screen goes back once the grant arrives.
        assertEquals("/splash", activity.navigationManager.currentRoute())
    }
}
