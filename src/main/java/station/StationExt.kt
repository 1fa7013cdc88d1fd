/*
 * Builds the accept-partner-invite sheet and its two actions. The sheet reads the inviter's name
 * and an optional stack from the view model; with no stack, only the name shows. Accepting and
 * declining both mark the invite as handled before leaving: accept navigates onward, and decline
 * closes the sheet.
 */
package station

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialogs.TalbeRexRoute
import app.invite.AcceptPartnerInviteViewModel
import com.cynenix.android.R
import com.cynenix.android.screen.talberex.TalbeRexParams
import com.cynenix.remote.common.message.fenrotra.FenroTraAcceptInviteRR
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Written new (the accept-partner-invite sheet, which no file holds; the nav graph's renderer calls it
 * `StationExtKt.PartnerInviteSheet`): who invites, and the stack's workouts; accept and decline.
 */
@Composable
fun PartnerInviteSheet(viewModel: AcceptPartnerInviteViewModel) {
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        Text(stringResource(R.string.label_partner_invite, viewModel.partnerName))
        viewModel.stack?.let { stack ->
            Text(stack.title, Modifier.padding(top = 8.dp))
            // Each workout becomes one line, its top and bottom labels joined by a space.
            stack.workouts.forEach { Text("${it.topLabel} ${it.bottomLabel}") }
        }
        Button({ accept(viewModel) }, Modifier.padding(top = 16.dp)) { Text(stringResource(R.string.button_accept_invite)) }
        TextButton({ decline(viewModel) }) { Text(stringResource(R.string.button_decline_invite)) }
    }
}

/**
 * Accepting, as the first commit's action (app/screen/BackgroundTaskRunner.kt's fetchUnlockedSet, out) does: the
 * accept request goes to the console, and the partner workout's controls open in place of the sheet.
 */
private fun accept(viewModel: AcceptPartnerInviteViewModel) {
    val request = FenroTraAcceptInviteRR(viewModel.workoutId, viewModel.partnerId)
    // Sent without waiting for the reply; the navigation below proceeds at once.
    GlobalScope.launch { viewModel.remoteClient.sendMessage(request) }
    viewModel.inviteHandled = true
    // The route's params take the invite's workout id, partner id and stack, tagged with the
    // source FenroTraInvitation; popUpTo is given the same route's pattern.
    viewModel.navigationManager.navigate(TalbeRexRoute.createRoute(TalbeRexParams(viewModel.workoutId, true, true, 0, false,
        viewModel.partnerId, null, null, 0, false, emptyList(), null, true, viewModel.stack, false, "FenroTraInvitation")),
        popUpTo = TalbeRexRoute.getRoute())
}

/** Declining, as the first commit's action (app/console/ConsoleActionRef.kt kind 21, out) does; then the sheet closes. */
private fun decline(viewModel: AcceptPartnerInviteViewModel) {
    // The decline request goes first, then both flags are set, and only then does the sheet close.
    viewModel.declineInvite()
    viewModel.declineSent = true
    viewModel.inviteHandled = true
    viewModel.navigationManager.runOnMain(null)
}
