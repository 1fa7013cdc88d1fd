/*
 * Renders the partner-detected sheet from the view model's detected state and drives its actions.
 * The detected state shows the found partners and an invite button, whose outcome depends on how
 * many users the console reports. On the one-user path the code swaps the state to an invited one
 * itself, so the sheet redraws into the waiting view. The invited state maps the invitation
 * outcome to a text and offers revoking only while the invite is pending.
 */
package sheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.console6.ConsoleConnectedUser
import app.partner.PartnerDetectedCoroutine
import app.partner.PartnerDetectedViewModel
import app.partner.UserDetectedState
import app.partner.UserInvitedState
import app.partner.workout.OpponentSelectionDestination
import app.partner.workout.Params
import app.partner.workout.PartnerInvitationState
import com.cynenix.android.R
import com.cynenix.remote.common.message.fenrotra.FenroTraInviteRR
import com.cynenix.remote.common.message.fenrotra.FenroTraStack
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import talberex.SetupMode

/**
 * Written new (the partner-detected sheet, which no file holds; the nav graph's renderer calls it
 * `PartnerDetectedScreens.PartnerDetectedSheet`): the partners found on the console, with the invite (or the partner
 * choice) and "not now", or the invite sent, its answer and its revoke ([PartnerDetectedViewModel.revokeInvite]).
 */
object PartnerDetectedScreens {
    @Composable
    @JvmStatic
    fun PartnerDetectedSheet(viewModel: PartnerDetectedViewModel) {
        // invite writes this same flow, which is how the sheet switches to the invited view.
        val state by viewModel.detectedState.collectAsState()
        Column(Modifier.fillMaxWidth().padding(24.dp)) {
            // Bound to a val so each branch smart-casts; a state of any other type draws only the
            // empty padded column.
            when (val shown = state) {
                is UserDetectedState -> {
                    Text(shown.message)
                    Text(shown.primaryOpponentName, Modifier.padding(top = 8.dp))
                    shown.secondaryOpponentName?.let { Text(it) }
                    Button({ invite(viewModel) }, Modifier.padding(top = 16.dp)) { Text(stringResource(shown.positiveActionTextResId)) }
                    // Same call as the empty-console branch of invite.
                    TextButton({ viewModel.navigationManager.runOnMain(null) }) { Text(stringResource(R.string.button_not_now)) }
                }
                is UserInvitedState -> {
                    Text(shown.opponentName)
                    // getValue throws for an invitation state missing from the map, so any new
                    // state needs an entry there.
                    Text(stringResource(invitationTexts.getValue(shown.partnerInvitationState)))
                    // Accepted or declined states show only their text.
                    if (shown.partnerInvitationState == PartnerInvitationState.PENDING) {
                        TextButton(viewModel::revokeInvite) { Text(stringResource(R.string.button_revoke_invite)) }
                    }
                }
            }
        }
    }

    private val invitationTexts = mapOf(
        PartnerInvitationState.PENDING to R.string.label_invite_pending,
        PartnerInvitationState.ACCEPTED to R.string.label_invite_accepted,
        PartnerInvitationState.DECLINED to R.string.label_invite_declined,
    )

    /**
     * The sheet's positive action, as the first commit's merged action lambda (app/onboarding3/ActionLambda.kt kind 10,
     * out) runs it: no one on the console closes the sheet, one partner is invited at once (the pending state shows),
     * several open the opponent selection with the partner mode.
     */
    private fun invite(viewModel: PartnerDetectedViewModel) {
        val params = viewModel.params
        @Suppress("UNCHECKED_CAST")
        val users = viewModel.consoleService.sessionState.value as List<ConsoleConnectedUser>
        when {
            users.isEmpty() -> viewModel.navigationManager.runOnMain(null)
            users.size == 1 -> {
                val user = users.first()
                // Stores the invited user's id on the view model before the request is launched.
                viewModel.inviteId = user.userId
                // A missing stack in the params still yields a stack, with an empty title and no
                // workouts.
                val stack = FenroTraStack(params.fenroTraStack?.title ?: "", params.fenroTraStack?.workouts ?: emptyList())
                // Launched without waiting, so the pending state below is set before any reply
                // arrives.
                GlobalScope.launch(block = PartnerDetectedCoroutine(viewModel, FenroTraInviteRR(params.workoutId, user.userId, stack), 17))
                viewModel.detectedState.value = UserInvitedState(user.userName, user.imageUrl, PartnerInvitationState.PENDING)
            }
            else -> viewModel.navigationManager.navigate(OpponentSelectionDestination.buildRoute(
                Params(params.workoutId, null, null, null, null, SetupMode.PARTNER, listOf(SetupMode.PARTNER, SetupMode.GUEST),
                    null, params.fenroTraStack, true, false, null, null)))
        }
    }
}
