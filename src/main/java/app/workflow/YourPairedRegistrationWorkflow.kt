/*
 * Builds the notification permission screen from two composables. The scaffold fills the screen
 * with a padded Column and hands its contents to an IconModeUpdater lambda. The content shows a
 * title, a label and two buttons. Allow runs the system permission request through an activity
 * result launcher, and whatever the answer, its callback runs PanelDismissAction kind 1. Not now
 * runs kind 0 directly, without the system dialog.
 */
package app.workflow

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.permissions.IconModeUpdater
import app.permissions.NotificationPermissionViewModel
import app.permissions.PanelDismissAction
import com.cynenix.android.R

/**
 * The push notification permission screen (/pushNotificationPermission), under the names its restart lambda
 * (app/permissions/IconModeUpdater.java: kind 0 the scaffold, any other the content) calls; written plain, as no file
 * holds it: Allow asks for the permission and goes back with the answer, Not now goes back (PanelDismissAction).
 */
object YourPairedRegistrationWorkflow {
    /**
     * JvmStatic lets Java code call these as static methods of the class instead of through
     * INSTANCE.
     */
    @JvmStatic
    @Composable
    fun PermissionScaffold(viewModel: NotificationPermissionViewModel) {
        Column(Modifier.fillMaxSize().padding(24.dp)) {
            // The lambda is invoked directly with the current composer, so what it draws lands
            // inside this padded Column.
            IconModeUpdater(viewModel, 0, 1).invoke(currentComposer, 0)
        }
    }

    @JvmStatic
    @Composable
    fun PermissionContent(viewModel: NotificationPermissionViewModel) {
        // The launcher is remembered across recompositions. Its callback ignores the granted flag,
        // so both grant and denial run the same dismiss action.
        val request = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { PanelDismissAction(viewModel, 1).invoke() }
        // This function has no layout container of its own, so these children stack in whatever
        // layout composes it.
        Text(stringResource(R.string.title_push_notification_permission), fontSize = 24.sp)
        Text(stringResource(R.string.label_push_notification_permission))
        Spacer(Modifier.height(24.dp))
        // The reply to this request arrives in the launcher callback above, not here.
        Button(onClick = { request.launch(Manifest.permission.POST_NOTIFICATIONS) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.button_allow_notifications))
        }
        // Kind 0 here, against kind 1 after the request, is how the view model's dismiss action
        // tells Not now from an answered request.
        TextButton(onClick = { PanelDismissAction(viewModel, 0).invoke() }) { Text(stringResource(R.string.button_not_now)) }
    }
}
