/*
 * Draws the e-mail login screen. Every user action goes to a small handler object built from the
 * view model and an integer kind. The file's functions join the multifile facade class
 * ScreenComposableHost, so other files with the same JvmName add to that one class. The screen
 * collects contentState for its dialogs, and the form collects the address, its error and whether
 * that error may show. EmailField holds no state: it shows what it is given and reports edits and
 * Done upward.
 */
@file:JvmName("ScreenComposableHost")
@file:JvmMultifileClass

package app.util2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.DispatchAction
import app.auth.LoginActionHandler
import app.auth.LoginViewModel
import app.dialog.Dialogs
import app.workout2.IdleState
import app.workout2.NamedOpponent
import com.cynenix.android.R
import util.EmailError

/**
 * The e-mail login screen (/emailLogin): back, the title, the form, and while the account check runs a spinner;
 * a failed check shows its message until it is dismissed (DispatchAction 1 goes back, 2 dismisses).
 */
@Composable
fun EmailLoginScreen(viewModel: LoginViewModel) {
    val state by viewModel.contentState.collectAsState()
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        // A new DispatchAction is built for each tap, as with the other buttons here.
        IconButton(onClick = { DispatchAction(viewModel, 1).invoke() }) {
            Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.label_back))
        }
        Text(stringResource(R.string.title_email_login), fontSize = 24.sp)
        Spacer(Modifier.height(24.dp))
        EmailLoginForm(viewModel)
    }
    // The state's type picks the dialog: IdleState shows the loading indicator, NamedOpponent
    // shows an info dialog with its name, and any other state shows neither.
    if (state is IdleState) Dialogs.showLoadingIndicator()
    (state as? NamedOpponent)?.let { Dialogs.showInfoDialog(it.name) { DispatchAction(viewModel, 2).invoke() } }
}

/** The e-mail field and its submit button (LoginActionHandler 1 takes the text, 0 the keyboard's done; DispatchAction 0 submits); the field's error shows once a submit has failed on it. */
@Composable
fun EmailLoginForm(viewModel: LoginViewModel) {
    val email by viewModel.emailState.collectAsState()
    val error by viewModel.emailErrorState.collectAsState()
    val errorVisible by viewModel.errorVisible.collectAsState()
    Column(Modifier.fillMaxWidth()) {
        // The error is withheld while errorVisible is false, so an invalid address typed before
        // any submit shows no error.
        EmailField(email, if (errorVisible) error else null, { LoginActionHandler(viewModel, 1).invoke(it) }) { LoginActionHandler(viewModel, 0).invoke(Unit) }
        Spacer(Modifier.height(24.dp))
        Button(onClick = { DispatchAction(viewModel, 0).invoke() }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.label_continue))
        }
    }
}

/** An e-mail address field with its error below it (the e-mail login's and the password reset's). */
@Composable
fun EmailField(email: String, error: EmailError?, onChange: (String) -> Unit, onDone: () -> Unit) {
    // A single-line field with the e-mail keyboard and a Done key; Done calls onDone, and any
    // error turns on the field's error styling.
    OutlinedTextField(
        value = email,
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(R.string.label_email)) },
        isError = error != null,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
    )
    if (error != null) {
        // TOO_SHORT gets the required message, and every other EmailError gets the invalid
        // message.
        val message = if (error == EmailError.TOO_SHORT) R.string.error_email_required else R.string.error_email_invalid
        Text(stringResource(message), color = MaterialTheme.colors.error, fontSize = 12.sp)
    }
}
