/*
 * Drives PartnerDetectedViewModel with the navigation, client and service of a ConsoleOnLan. The
 * users in the service's sessionState decide detectedState's label, names, image and button.
 * Invite answers are delivered with console.say, and console.idle lets them be handled before the
 * checks. revokeInvite is expected to send a revoke request only once an invite id is set, and
 * console.sent records what was sent.
 */
package app.partner

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.console.ConsoleOnLan
import app.console6.ConsoleConnectedUser
import app.events.EventDispatcher
import app.partner.workout.PartnerInvitationState
import com.cynenix.android.R
import com.cynenix.android.screen.talberex.vsmode.partnerautodetect.PartnerDetectedBottomSheetParams
import com.cynenix.remote.common.message.fenrotra.FenroTraInviteAcceptedRM
import com.cynenix.remote.common.message.fenrotra.FenroTraInviteDeclinedRM
import com.cynenix.remote.common.message.fenrotra.FenroTraRevokeInviteRR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.URLEncoder
import java.time.Duration
import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** The partner-detected sheet's view model with the console on its LAN transport. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PartnerDetectedViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val console = ConsoleOnLan(app)
    /**
     * A connected user with id 7, which the invite id and invite answers below refer to.
     */
    private val sam = ConsoleConnectedUser(7, "Sam", "/sam.png")

    private fun viewModel(): PartnerDetectedViewModel {
        // The workout id 101 is encoded by the route's adapter, then URL-encoded as it would
        // appear in the route's path.
        val params = URLEncoder.encode(PartnerDetectedRoute.paramsAdapter.encode(PartnerDetectedBottomSheetParams(101)), "UTF-8")
        return PartnerDetectedViewModel(app, console.navigation, console.client, console.service, EventDispatcher(),
            SavedStateHandle(mapOf("params" to params)))
    }

    @Test
    fun partnersOnTheConsoleAndTheInvitesAnswers() {
        console.service.sessionState.value = listOf(sam)
        val vm = viewModel()
        // With one user on the console the label names that user and the button invites them.
        assertEquals(UserDetectedState(app.getString(R.string.label_partner_detected, "Sam"), "Sam", "/sam.png", null, null, R.string.button_invite),
            vm.detectedState.value)

        // With two users the label switches to the plural form, the second user's name is shown
        // and the button selects a partner.
        console.service.sessionState.value = listOf(sam, ConsoleConnectedUser(8, "Alex", null))
        // The session change reaches the view model only once pending work has run.
        console.idle()
        assertEquals(UserDetectedState(app.getString(R.string.label_partners_detected), "Sam", "/sam.png", "Alex", null, R.string.button_select_partner),
            vm.detectedState.value)

        // an answer for another user than the one invited changes nothing
        vm.inviteId = 7
        vm.detectedState.value = UserInvitedState("Sam", "/sam.png", PartnerInvitationState.PENDING)
        console.say(FenroTraInviteAcceptedRM(101, 8))
        console.idle()
        assertEquals(7, vm.inviteId)
        // An acceptance for the invited user clears inviteId and marks the invite ACCEPTED.
        console.say(FenroTraInviteAcceptedRM(101, 7))
        console.idle()
        assertNull(vm.inviteId)
        assertEquals(UserInvitedState("Sam", "/sam.png", PartnerInvitationState.ACCEPTED), vm.detectedState.value)

        vm.inviteId = 7
        vm.detectedState.value = UserInvitedState("Sam", "/sam.png", PartnerInvitationState.PENDING)
        // A decline for the invited user marks the invite DECLINED.
        console.say(FenroTraInviteDeclinedRM(101, 7))
        console.idle()
        assertEquals(UserInvitedState("Sam", "/sam.png", PartnerInvitationState.DECLINED), vm.detectedState.value)
        // Runs any main-looper work scheduled within the next four seconds before the test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
    }

    @Test
    fun revokingSendsTheRequestOnlyForAnInviteSent() {
        val vm = viewModel()
        // With no user on the console there is no detected state.
        assertNull(vm.detectedState.value)
        // This first revoke has no invite id and must send nothing, which the count of one below
        // confirms.
        vm.revokeInvite()
        vm.inviteId = 7
        vm.revokeInvite()
        // awaitSent returns the first sent message that matches, here the revoke carrying workout
        // 101 and invite 7.
        assertEquals(FenroTraRevokeInviteRR(101, 7), console.awaitSent { it is FenroTraRevokeInviteRR })
        assertEquals(1, console.sent.count { it is FenroTraRevokeInviteRR })
    }
}
