/*
 * Draws the opponent selection from FenroTraViewModel's flows. It shows a row for each mode the
 * view model allows, the nearby partner with its invite status, the bot row and a Confirm button.
 * Each collected flow recomposes the screen when it changes, and the row of the current mode is
 * marked. Choosing solo, self or guest calls startWorkoutIfAccepted and then sets the mode. The
 * bot row only opens bot selection, and both Back and Confirm leave through view model calls.
 */
package app.partner.workout

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.util2.botNameRes
import com.cynenix.android.R
import talberex.SetupMode

/**
 * Written new: the opponent selection (`/opponentSelection/{params}`). The first commit's screen table names
 * `BleScannerBase.partnerSelectionScreen`, whose body (app/console2/BleScannerBase.kt, out) reads another view model's
 * members (nearby partners, partner sessions, custom bots); this is its plainest form over [FenroTraViewModel]:
 * the modes the route offers, each choice as the first commit's actions (app/partner/workout/FenroTraActionDispatcher.java,
 * out) make it, the partner and its invite's state, the bot (bot selection), Confirm (confirmSelection: the choice goes
 * back to the setup) and back (routeToNextScreen, as the dispatcher's kinds 4 and 5).
 */
@Composable
fun partnerSelectionScreen(viewModel: FenroTraViewModel) {
    val mode by viewModel.mode.collectAsState()
    val partner by viewModel.partner.collectAsState()
    val partnerStatus by viewModel.partnerStatus.collectAsState()
    val bot by viewModel.bot.collectAsState()
    val chosenBot by viewModel.selectedPartner.collectAsState()
    // System back is intercepted here, so leaving always goes through routeToNextScreen rather
    // than the default pop.
    BackHandler { viewModel.routeToNextScreen() }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.title_opponent_selection))
        ModeRow(stringResource(R.string.label_vs_solo), mode == SetupMode.SOLO) { viewModel.choose(SetupMode.SOLO) }
        if (viewModel.isSelfMember) {
            ModeRow(stringResource(R.string.title_personal_record), mode == SetupMode.SELF) { viewModel.choose(SetupMode.SELF) }
        }
        if (viewModel.isGuest) {
            ModeRow(stringResource(R.string.label_guest), mode == SetupMode.GUEST) { viewModel.choose(SetupMode.GUEST) }
        }
        if (viewModel.isJoinable) {
            Text(stringResource(R.string.title_partner_selection_nearby), Modifier.padding(top = 16.dp))
            // The delegated partner is copied into a local so that the null check can smart-cast
            // it; a delegated property cannot be smart-cast.
            val shown = partner
            Text(if (shown == null) stringResource(R.string.label_no_partner) else stringResource(R.string.label_partner_status, shown, partnerStatus.name))
        }
        Text(stringResource(R.string.title_virtual_opponent), Modifier.padding(top = 16.dp))
        // The label follows this precedence: the chosen bot's name, else the resource name of bot,
        // else the generic label. For example, with no chosen bot and bot null, the row shows
        // label_vs_bot.
        val botName = chosenBot?.name ?: bot?.let { stringResource(botNameRes(it)) } ?: stringResource(R.string.label_vs_bot)
        // This row is marked when mode is BOT, but a click on it opens bot selection and does not
        // set mode.
        ModeRow(botName, mode == SetupMode.BOT) { viewModel.navigateToBotSelection() }
        Button({ viewModel.confirmSelection() }, Modifier.padding(top = 16.dp)) {
            Text(stringResource(R.string.button_confirm))
        }
    }
}

/** A mode chosen on the screen, as the first commit's actions choose it: a pending start first, then the mode. */
private fun FenroTraViewModel.choose(chosen: SetupMode) {
    startWorkoutIfAccepted()
    mode.value = chosen
}

@Composable
private fun ModeRow(label: String, chosen: Boolean, onClick: () -> Unit) {
    // The chosen row wraps its label in label_opponent_chosen, and the whole text is the click
    // target.
    Text(if (chosen) stringResource(R.string.label_opponent_chosen, label) else label, Modifier.padding(vertical = 8.dp).clickable(onClick = onClick))
}
