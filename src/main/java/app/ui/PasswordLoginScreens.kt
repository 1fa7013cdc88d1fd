/*
 * Composes the password step of login or signup from UsernameSignupViewModel: a back button, the
 * title and pending name, the password form, and then a loading indicator or info dialog chosen
 * from signupState. Every action goes out through PasswordAction or UsernameInputCallbacks with a
 * small int kind, so what each kind does is decided in those classes. The JvmName and
 * JvmMultifileClass annotations place these functions in the Java facade class
 * PersonalizationComposables, not in a class named after the file.
 */
@file:JvmName("PersonalizationComposables")
@file:JvmMultifileClass

package app.ui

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
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.Dialogs
import app.signup.PasswordAction
import app.signup.UsernameInputCallbacks
import app.signup.UsernameSignupViewModel
import app.workout2.IdleState
import app.workout2.NamedOpponent
import com.cynenix.android.R
import session.SignupSession

/**
 * The password screen (/passwordLogin) after the e-mail login: logs in to the account of the address entered, or
 * signs up when it has none (SignupSession.isSignupFlow). Back (PasswordAction 1), the address, the form, a
 * spinner while the request runs, and a failed request's message until it is dismissed (PasswordAction 3).
 */
@Composable
fun ForgotPasswordScreen(viewModel: UsernameSignupViewModel) {
    // Delegation reads the collected value on each access, so the checks below see signupState's
    // latest emission.
    val state by viewModel.signupState.collectAsState()
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        IconButton(onClick = { PasswordAction(viewModel, 1).invoke() }) {
            Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.label_back))
        }
        Text(stringResource(if (SignupSession.isSignupFlow) R.string.title_password_login else R.string.title_password_signup), fontSize = 24.sp)
        Text(SignupSession.pendingName)
        Spacer(Modifier.height(24.dp))
        UsernameForm(viewModel)
    }
    // Re-evaluated on every recomposition. While signupState is an IdleState the loading indicator
    // shows, and any other state removes it. A NamedOpponent shows its name in the info dialog,
    // which closes through kind 3.
    if (state is IdleState) Dialogs.showLoadingIndicator()
    (state as? NamedOpponent)?.let { Dialogs.showInfoDialog(it.name) { PasswordAction(viewModel, 3).invoke() } }
}

/** The password field (UsernameInputCallbacks 1 takes the text, 0 the keyboard's done), submit (PasswordAction 0) and, when logging in, the reset link (PasswordAction 2). */
@Composable
fun UsernameForm(viewModel: UsernameSignupViewModel) {
    // nameInput holds the password text, and a null value shows as an empty field through orEmpty
    // below.
    val password by viewModel.nameInput.collectAsState()
    val error by viewModel.nameError.collectAsState()
    // Gates the error display. The field turns red and the message appears only when this is true
    // and nameError is non-null, and a null counts as false. For example, a set nameError with
    // submitEnabled false shows no error yet.
    val errorShown by viewModel.submitEnabled.collectAsState()
    val login = SignupSession.isSignupFlow
    Column(Modifier.fillMaxWidth()) {
        // A controlled field: each keystroke goes to kind 1, and the text appears only once the
        // view model writes it back into nameInput.
        OutlinedTextField(
            value = password.orEmpty(),
            onValueChange = { UsernameInputCallbacks(viewModel, 1).invoke(it) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.label_password)) },
            isError = errorShown == true && error != null,
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { UsernameInputCallbacks(viewModel, 0).invoke(null) }),
        )
        // The message is always error_password_too_short, whatever nameError holds.
        if (errorShown == true && error != null) {
            Text(stringResource(R.string.error_password_too_short), color = MaterialTheme.colors.error, fontSize = 12.sp)
        }
        Spacer(Modifier.height(24.dp))
        // The button has no enabled argument, so it stays clickable and sends kind 0 whatever
        // submitEnabled holds.
        Button(onClick = { PasswordAction(viewModel, 0).invoke() }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(if (login) R.string.label_log_in else R.string.label_sign_up))
        }
        // The reset link appears only when SignupSession.isSignupFlow is true.
        if (login) {
            TextButton(onClick = { PasswordAction(viewModel, 2).invoke() }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.label_forgot_password))
            }
        }
    }
}
