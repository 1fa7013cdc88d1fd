/*
 * Composes the settings route from the view model. A vertically scrolling column holds the
 * settings, equipment, account and support parts. Two dialogs are composed outside the column,
 * each only while its flow asks for it. The logout dialog follows logoutDialogVisible. The
 * settings dialog follows dialogState, and on confirm it closes itself before acting on the
 * dialog's kind.
 */
package app.screens.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings2.ConsentDialogState
import app.settings2.SettingsDialogHidden
import app.settings2.UnlinkDialogState
import app.settings2.showAccountSupportSection
import app.settings2.showEquipmentScreen
import app.settings2.showSettingsContent
import app.settings2.showSettingsDialog
import com.cynenix.android.R
import components.showConfirmationDialog

/**
 * Written new: the settings route's frame (the first commit's, app/util2/AppUtils.kt's SettingsScreen, cannot be made to
 * compile) around the first commit's parts in app/settings2/SettingsScreenKt.kt, in AppUtils' order: the settings
 * (auto-stack, notifications, Google Fit), the equipment (console, trackers, bag), the account and support sections,
 * then the logout dialog (SettingsAction 5 logs out, 3 and 4 close it) and the settings' dialog (Google Fit's).
 */
@Composable
fun SettingsScreen(viewModel: DashboardViewModel) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        showSettingsContent(viewModel)
        Spacer(Modifier.height(24.dp))
        showEquipmentScreen(viewModel)
        Spacer(Modifier.height(24.dp))
        showAccountSupportSection(viewModel.accountSection)
        Spacer(Modifier.height(24.dp))
        showAccountSupportSection(viewModel.supportSection)
    }
    if (viewModel.logoutDialogVisible.collectAsState().value) {
        // remember, keyed on the view model, keeps the same three actions across recompositions;
        // they are created only while the dialog is shown.
        val actions = remember(viewModel) { listOf(SettingsAction(viewModel, 3), SettingsAction(viewModel, 4), SettingsAction(viewModel, 5)) }
        // The arguments are positional, and the actions are passed as the second, first and third
        // items of the list (codes 4, 3, 5). Reordering them changes which action each dialog slot
        // runs.
        showConfirmationDialog(
            R.string.title_logout, R.string.message_logout, R.drawable.ic_exit, R.string.button_generic_yes, R.string.button_generic_no,
            true, null, actions[1], actions[0], actions[2], null, null, null, false, null,
        )
    }
    // Collected on every composition. Any value other than SettingsDialogHidden shows the dialog.
    val dialog = viewModel.dialogState.collectAsState().value
    if (dialog != SettingsDialogHidden) {
        val close = remember(viewModel) { SettingsAction(viewModel, 2) }
        showSettingsDialog(dialog, {
            // Closing runs first, then the confirm work. An unlink dialog disconnects Google Fit,
            // a consent dialog signs in, and any other kind only closes.
            close()
            when (dialog) {
                is UnlinkDialogState -> viewModel.googleFitIntegrationService.disconnect()
                is ConsentDialogState -> viewModel.googleFitItem.signIn()
                else -> {}
            }
        }, close)
    }
}
