package signup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.Dialogs
import app.workout2.NamedOpponent
import com.cynenix.android.R

/**
 * Written new (the sign-up's user name step, /userNameSignup: its composables, `app.util2.Composables`' showSettingsDialog
 * and renderDialog that `SignupStepHandler` restarts, stand nowhere): the name field (UsernameCallbacks 1 takes the
 * text), its error once a Done has been refused (`nameUnavailable`), Done (UsernameCallbacks 0) and a failed request's
 * message, which its OK dismisses (`SignupCallback`'s last case sets the state back to done).
 */
@Composable
fun UsernameScreen(viewModel: UsernameViewModel) {
    val name by viewModel.userName.collectAsState()
    val error by viewModel.userNameError.collectAsState()
    val errorShown by viewModel.nameUnavailable.collectAsState()
    val state by viewModel.checkResult.collectAsState()
    val onName = remember(viewModel) { UsernameCallbacks(viewModel, 1) }
    val onDone = remember(viewModel) { UsernameCallbacks(viewModel, 0) }
    val onDismiss = remember(viewModel) { SignupCallback(viewModel, 2) }
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text(stringResource(R.string.title_username_signup), fontSize = 24.sp)
        Spacer(Modifier.height(24.dp))
        OutlinedTextField(name, { onName(it) }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.label_username)) },
            singleLine = true, isError = errorShown && error != null)
        error?.takeIf { errorShown }?.let { Text(stringResource(it.messageRes), color = MaterialTheme.colors.error, fontSize = 12.sp) }
        Spacer(Modifier.height(24.dp))
        Button(onClick = { onDone(null) }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.label_done)) }
    }
    (state as? NamedOpponent)?.let { Dialogs.showInfoDialog(it.name ?: stringResource(R.string.label_error_dialog)) { onDismiss() } }
}
