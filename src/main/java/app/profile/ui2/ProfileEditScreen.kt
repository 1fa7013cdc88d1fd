/*
 * Draws the profile edit form: a title, two text fields and an Update button. Each field collects
 * three of the view model's flows: value, error and validated flag. Typing goes through a
 * ProfileEventHandler, and the field shows only what its flow then holds. Update calls a
 * ProfileActionHandler of kind 3, which validates, saves and navigates back on success. The button
 * stays disabled while hasChanges is false.
 */
package app.profile.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.cynenix.android.R
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Written new (the profile edit, /editProfile: ProfileScreens.kt's ProfileScreen, which ScreenContentFactory names for
 * it, cannot be made to compile, see left-out.txt): the username and the first name, each with its error once checked,
 * and Update ([ProfileActionHandler] kind 3), enabled while the form differs from the profile (the view model's
 * hasChanges, as ProfileScreens passes it). An edit goes through the first commit's [ProfileEventHandler] (kind 1
 * the username, 0 the first name, as ProfileScreens' fields hand it): the value, the dirty state and the field's check;
 * a field's error shows once Update has found it (its validated flag, as ProfileScreens' fields read it).
 */
@Composable
fun ProfileEditScreen(viewModel: ProfileViewModel) {
    val changed by viewModel.hasChanges.collectAsState()
    // remember keyed on the view model keeps one handler across recompositions and builds a new
    // one only when a different view model is passed.
    val update = remember(viewModel) { ProfileActionHandler(viewModel, 3) }
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text(stringResource(R.string.title_profile_edit), fontSize = 24.sp)
        // The username field pairs nameState with handler kind 1; the next line pairs emailState
        // with kind 0 under the first-name hint.
        ProfileField(viewModel.nameState, viewModel.nameError, viewModel.nameValidated, remember(viewModel) { ProfileEventHandler(viewModel, 1) }, R.string.hint_username)
        ProfileField(viewModel.emailState, viewModel.emailError, viewModel.emailValidated, remember(viewModel) { ProfileEventHandler(viewModel, 0) }, R.string.hint_first_name)
        Button(onClick = update, Modifier.fillMaxWidth().padding(top = 16.dp), enabled = changed) {
            Text(stringResource(R.string.label_update))
        }
    }
}

@Composable
private fun ProfileField(field: MutableStateFlow<String>, error: MutableStateFlow<StringHolder?>, validated: MutableStateFlow<Boolean>, onEdit: (Any?) -> Any?, label: Int) {
    val value by field.collectAsState()
    val shown by validated.collectAsState()
    // While validated is false the message is null even if error holds a status, so neither the
    // red outline nor the error text shows.
    val message = error.collectAsState().value.takeIf { shown }
    OutlinedTextField(value, { onEdit(it) }, Modifier.fillMaxWidth().padding(top = 8.dp),
        label = { Text(stringResource(label)) }, isError = message != null, singleLine = true)
    // The status's messageRes is looked up as a string resource and shown under the field in the
    // theme's error color.
    message?.let { Text(stringResource(it.messageRes), color = MaterialTheme.colors.error, fontSize = 12.sp) }
}
