/*
 * Opens the two partner bottom sheets through their routes. Each route carries its parameters as
 * URL-encoded JSON, built with the same encoders the routes read with. The first test puts a
 * connected user in the console service before the start, so the detected sheet can name them, and
 * checks that Invite switches to the sent state. The second builds an invite with a one-workout
 * stack and checks that Accept moves to the workout control route.
 */
package sheets

import app.console3.ConsoleService
import app.console6.ConsoleConnectedUser
import app.injection2.AppComponent
import app.invite.InviteParamsHolder
import app.partner.PartnerDetectedRoute
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheSplashHeld
import com.cynenix.android.screen.talberex.vsmode.acceptinvite.AcceptPartnerInviteBottomSheetParams
import com.cynenix.android.screen.talberex.vsmode.partnerautodetect.PartnerDetectedBottomSheetParams
import com.cynenix.remote.common.message.fenrotra.FenroTraStack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.URLEncoder

/** The partner sheets on their routes from the program's start: a partner found on the console is invited; an invite is accepted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PartnerSheetsTest : WithTheSplashHeld() {
    /**
     * The tests write to services from this component before startAt, so the started screens must
     * take those services from the same component.
     */
    private val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
    /**
     * Route parameters are JSON, and unescaped JSON would break the path segment. URLEncoder turns
     * braces, quotes and colons into percent escapes and turns spaces into plus signs.
     */
    private fun encoded(json: String) = URLEncoder.encode(json, "UTF-8")

    @Test
    fun thePartnerFoundOnTheConsoleIsInvited() {
        (component.providerP0.get() as ConsoleService).sessionState.value = listOf(ConsoleConnectedUser(7, "Sam", null))
        // The session state is set first so the sheet finds user 7, Sam, in it. 101 is the only
        // field passed in the params.
        val activity = startAt("/partnerDetectedBottomSheet/" + encoded(PartnerDetectedRoute.paramsAdapter.encode(PartnerDetectedBottomSheetParams(101))))
        val texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Sam is on the console. Invite them to work out with you?", "Sam", "Invite", "Not now")))

        assertTrue(ScreenReader.click(activity, "Invite"))
        ScreenReader.idle()
        // After the click the sheet still names Sam and shows both the sent state and a way to
        // cancel.
        assertTrue(ScreenReader.texts(activity).toString(), ScreenReader.texts(activity).containsAll(listOf("Sam", "Invite sent", "Cancel invite")))
    }

    @Test
    fun anInviteAcceptedOpensThePartnerWorkoutsControls() {
        // Each workout's two texts show joined by a space, which is why the next check looks for
        // "Round 1 Jab cross".
        val stack = FenroTraStack("Partner stack", listOf(FenroTraStack.Workout(null, "Round 1", "Jab cross")))
        val activity = startAt("/acceptFenroTraBottomSheet/" + encoded(InviteParamsHolder.json.encode(AcceptPartnerInviteBottomSheetParams(101, 7, "Sam", null, stack))))
        val texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Sam invites you to a partner workout", "Partner stack", "Round 1 Jab cross", "Accept", "Decline")))

        assertTrue(ScreenReader.click(activity, "Accept"))
        ScreenReader.idle()
        // currentRoute gives the route pattern, not the filled path, hence the literal {params}.
        assertEquals("/workoutControl/{params}", activity.navigationManager.currentRoute())
    }
}
