/*
 * Collects a Wi-Fi password for the network the view model names and hands it on through
 * WifiNameCallback. The typed text lives in local remembered state seeded once from
 * viewModel.password, so edits reach the view model only when Connect is pressed. The view model's
 * error flow drives the field's error styling and its supporting text, so an error reported back
 * appears under the field.
 */
package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.cynenix.android.R
import feature.wifisetup.WifiNameCallback
import feature.wifisetup.WifiPasswordViewModel

/**
 * Written new (the Wi-Fi password screen; app/navigation4/ScreenComposable.kt names it, its first-commit form in
 * app/util2/AppUtils.kt is out): the network's name, the password field with the error the connection screen sent
 * back, and Connect (WifiNameCallback 0: the password, then the connection screen).
 */
@Composable
fun WifiPasswordScreen(viewModel: WifiPasswordViewModel) {
    // Because remember has no keys, it keeps the first value for as long as this screen stays
    // composed. A later change to viewModel.password is therefore not picked up.
    var password by remember { mutableStateOf(viewModel.password) }
    val error by viewModel.errorMessage.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.label_enter_password))
        Text(viewModel.wifiName, Modifier.padding(top = 8.dp))
        // The error value both marks the field as in error and, when non-null, becomes its
        // supporting text, and null clears both. PasswordVisualTransformation masks every
        // character while the real text stays in password.
        OutlinedTextField(
            value = password,
            onValueChange = { password = it },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            label = { Text(stringResource(R.string.label_enter_wifi_password)) },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            isError = error != null,
            supportingText = error?.let { { Text(it) } },
        )
        // Kind 0 of WifiNameCallback receives the current local text. This is the only point where
        // the typed password leaves the screen.
        Button(onClick = { WifiNameCallback(viewModel, 0).invoke(password) }, Modifier.fillMaxWidth().padding(top = 24.dp)) {
            Text(stringResource(R.string.label_connect))
        }
    }
}
