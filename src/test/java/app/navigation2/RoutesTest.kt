/*
 * Checks the app's route helpers against a real NavController and the JSON they carry. Routes
 * built by a destination's helper are navigated to and read back from the back stack entry's
 * arguments. Params objects are encoded into one path segment, URL-decoded, and compared after
 * Moshi reads them back. Orientation is checked on one ComponentActivity per test, whose
 * requestedOrientation each shown route sets.
 */
package app.navigation2

import android.app.Application
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.navigation.navArgument
import app.compose4.WorkoutDetailsRoute
import app.dialogs.TalbeRexRoute
import app.promo.Section
import app.survey4.SurveyQuestionDestination
import app.survey4.SurveyQuestionParams
import app.console.setup.HardwareType
import com.cynenix.android.screen.talberex.TalbeRexParams
import com.squareup.moshi.JsonDataException
import com.cynenix.base.navigation.params.WhatsNewParams
import com.squareup.moshi.Moshi
import app.wificonnection.WifiConnectionRoute
import java.net.URLDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoutesTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun builtRouteMatchesItsPatternAndIsReadBack() {
        // The controller needs a ComposeNavigator before a graph of composable destinations can be
        // set. The graph holds a start destination plus only the routes navigated to below.
        val controller = NavController(activity)
        controller.navigatorProvider.addNavigator(ComposeNavigator())
        controller.graph = controller.createGraph(startDestination = "/home") {
            composable("/home") {}
            // workoutId is declared an Int argument, and getTitle still gives it back as the text
            // "7".
            composable(WorkoutDetailsRoute.getRoute(), listOf(navArgument("workoutId") { type = NavType.IntType })) {}
            composable(PathDetailsDestination.getRoute()) {}
            composable(SurveyQuestionDestination.INSTANCE.route) {}
        }
        controller.navigate(WorkoutDetailsRoute.buildRoute(7, navigationSource = "feed"))
        val entry = controller.currentBackStackEntry!!
        assertEquals(WorkoutDetailsRoute.getRoute(), entry.destination.route)
        assertEquals("7", WorkoutDetailsRoute.getTitle(entry.arguments))
        assertEquals("feed", entry.arguments!!.getString("navigationSource"))

        controller.navigate(PathDetailsDestination.buildPath("p-3"))
        assertEquals("p-3", PathDetailsDestination.getSubtitle(controller.currentBackStackEntry!!.arguments))

        // The question index counts from 0, the title from 1.
        controller.navigate(SurveyQuestionDestination.createRoute(SurveyQuestionParams("q 7", 2, 5)))
        val args = controller.currentBackStackEntry!!.arguments
        assertEquals("3/5", SurveyQuestionDestination.INSTANCE.getTitle(args))
        // The subtitle is the question id, space included, after the route's encoding.
        assertEquals("q 7", SurveyQuestionDestination.INSTANCE.getSubtitle(args))
    }

    @Test
    fun paramsSurviveTheEncodedPathSegment() {
        // The name holds a space and a percent sign, and the password is null. After two decodes
        // the name is unchanged, and the null password reads back as an empty string.
        val url = WifiConnectionRoute.buildUrl("Home 5%", null)
        val segment = url.removePrefix("/wifiConnection/")
        // Navigation decodes the segment once and the view model once more.
        val params = WifiConnectionRoute.client.decode(URLDecoder.decode(URLDecoder.decode(segment, "UTF-8"), "UTF-8"))!!
        assertEquals("Home 5%", params.wifiName)
        assertEquals("", params.password)
    }

    @Test
    fun shownRouteTurnsTheActivityToItsOrientation() {
        // The live workout sets sensor landscape, and settings sets the orientation back to
        // unspecified, so each route sets it rather than keeping the last one.
        LiveWorkoutRoute.INSTANCE.onShown(activity)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)
        SettingsRoute.INSTANCE.onShown(activity)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
    }

    @Test
    fun whatsNewParamsTravelWholeInOneSegment() {
        // The section's slash and percent sign would split a path or start an escape if left raw,
        // yet the params come back equal after two decodes.
        val params = WhatsNewParams("n1", "Got it", null, "New", listOf(Section("A/B", "50% off", "https://img")))
        val segment = WhatsNewDestination.buildPath(params)!!.removePrefix("/whatsNew/")
        val json = URLDecoder.decode(URLDecoder.decode(segment, "UTF-8"), "UTF-8")
        assertEquals(params, Moshi.Builder().build().adapter(WhatsNewParams::class.java).fromJson(json))
        // Section's toString is pinned in the data class form, with its three fields in order.
        assertEquals("Section(title=A/B, body=50% off, imageUrl=https://img)", params.sections[0].toString())
    }

    @Test
    fun workoutControlParamsKeepDefaultsAndNeedTheirRequiredFields() {
        val params = TalbeRexParams(12, true, false, 30, trainerId = 4, selectedHardware = HardwareType.CONSOLE_TV, navigationSource = "stack")
        // Here a single decode is enough before the adapter reads the JSON.
        val segment = URLDecoder.decode(TalbeRexRoute.createRoute(params).removePrefix("/workoutControl/"), "UTF-8")
        assertEquals("12", TalbeRexRoute.getSubtitle(Bundle().apply { putString("params", segment) }))
        assertEquals(params, TalbeRexRoute.paramsAdapter.fromJson(segment))
        // The JSON has no navigationSource, so the adapter rejects it. selectedHardware is missing
        // too, but the next test builds params without it, so it has a default.
        assertThrows(JsonDataException::class.java) {
            TalbeRexRoute.paramsAdapter.fromJson("""{"workoutId":1,"isPunchTracking":true,"isRequireTrackers":true,"duration":1,"trainerId":1}""")
        }
    }

    @Test
    fun workoutControlParamsKeepTheViewMode() {
        // isViewMode, which the previous test leaves unset, also survives the round trip.
        val params = TalbeRexParams(12, true, false, 30, trainerId = 4, navigationSource = "stack", isViewMode = true)
        val segment = URLDecoder.decode(TalbeRexRoute.createRoute(params).removePrefix("/workoutControl/"), "UTF-8")
        assertEquals(params, TalbeRexRoute.paramsAdapter.fromJson(segment))
    }
}
