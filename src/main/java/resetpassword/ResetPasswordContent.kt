/*
 * Builds the password reset screen from the EmailViewModel's flows. The screen composable lays out
 * the back button, headings and form, then adds a loading indicator or an error dialog depending
 * on statusState. The form binds the address field and the send button. Every user action goes to
 * the view model through a ResetPasswordAction or ActionCallback built with an integer code.
 */
package resetpassword

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.Dialogs
import app.email.ActionCallback
import app.email.EmailViewModel
import app.email.ResetPasswordAction
import app.util2.EmailField
import app.workout2.IdleState
import app.workout2.NamedOpponent
import com.cynenix.android.R

/**
 * The password reset screen (/resetPassword/{email}): back (ResetPasswordAction 1), the title, the form, a spinner
 * while the request runs, and a failed request's message until it is dismissed (ResetPasswordAction 3).
 */
@Composable
fun showResetPasswordContent(viewModel: EmailViewModel) {
    // Collected once here and read only by the dialogs after the column.
    val state by viewModel.statusState.collectAsState()
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        IconButton(onClick = { ResetPasswordAction(viewModel, 1).invoke() }) {
            Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.label_back))
        }
        Text(stringResource(R.string.title_reset_password), fontSize = 24.sp)
        Text(stringResource(R.string.label_reset_password_description))
        Spacer(Modifier.height(24.dp))
        showResetPasswordForm(viewModel)
    }
    // The loading indicator shows while the status is IdleState. A NamedOpponent status instead
    // shows its name in an info dialog, and dismissing that dialog sends code 3.
    if (state is IdleState) Dialogs.showLoadingIndicator()
    (state as? NamedOpponent)?.let { Dialogs.showInfoDialog(it.name) { ResetPasswordAction(viewModel, 3).invoke() } }
}

/** The address (ActionCallback 1 takes the text, 0 the keyboard's done) and the send button (ResetPasswordAction 0); the error shows once a send has failed on it. */
@Composable
fun showResetPasswordForm(viewModel: EmailViewModel) {
    val email by viewModel.emailState.collectAsState()
    val error by viewModel.emailError.collectAsState()
    // The error reaches the field only while submitting is true; otherwise the field gets null and
    // shows no error.
    val errorShown by viewModel.submitting.collectAsState()
    Column(Modifier.fillMaxWidth()) {
        // Code 1 receives each change of the typed text; code 0 is invoked with null when the
        // keyboard's done action fires.
        EmailField(email, if (errorShown) error else null, { ActionCallback(viewModel, 1).invoke(it) }) { ActionCallback(viewModel, 0).invoke(null) }
        Spacer(Modifier.height(24.dp))
        Button(onClick = { ResetPasswordAction(viewModel, 0).invoke() }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.label_send_reset_link))
        }
    }
}
