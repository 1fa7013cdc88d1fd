/*
 * Draws the birthday form: three numeric fields for month, day and year, an error line and a Save
 * button. Each field shows its IdWrapper flow's value and passes typed text to a
 * BirthdayInputValidator of kind 0, 1 or 2. Save builds a BirthdayLoader of kind 0, which
 * validates and saves. The error line depends on two flows: errorState gives the message and
 * submitEnabled decides whether to show it.
 */
package app.profile4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cynenix.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import util.BirthdayError

/**
 * Written new (the profile's birthday, /profileBirthday: app/profile4/ComposeScreens.kt's birthday screen and its
 * profileStatus, which ScreenContentFactory names for it, cannot be made to compile, see left-out.txt): the month, day
 * and year (each through BirthdayInputValidator), the date's error once a save was refused, and Save, the first
 * commit's BirthdayLoader kind 0: it checks the date ([BirthdayProfileViewModel.validateBirthday] with the submit state)
 * and saves a valid one (OnboardingCoroutine's saveDateOfBirth, which goes back).
 */
@Composable
fun BirthdayScreen(viewModel: BirthdayProfileViewModel) {
    val error by viewModel.errorState.collectAsState()
    // submitEnabled is read here only as the switch for showing the error, so a set errorState
    // stays hidden while it is false.
    val showError by viewModel.submitEnabled.collectAsState()
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text(stringResource(R.string.title_profile_birthday), fontSize = 24.sp)
        Text(stringResource(R.string.subtitle_profile_birthday), Modifier.padding(vertical = 8.dp))
        Row {
            // Validator kinds are 0 month, 1 day and 2 year. With weights 1, 1 and 1.5, the year
            // field takes 1.5/3.5 of the row and each other field 1/3.5, less the day's padding.
            DateField(viewModel.monthField, R.string.hint_mm, BirthdayInputValidator(viewModel, 0), Modifier.weight(1f))
            DateField(viewModel.dayField, R.string.hint_dd, BirthdayInputValidator(viewModel, 1), Modifier.weight(1f).padding(horizontal = 8.dp))
            DateField(viewModel.yearField, R.string.hint_yyyy, BirthdayInputValidator(viewModel, 2), Modifier.weight(1.5f))
        }
        // As profileStatus: the error shows only once a save was refused.
        if (showError && error != null) {
            // Only TOO_LARGE gets its own message; every other BirthdayError shows the generic
            // invalid text.
            val message = if (error == BirthdayError.TOO_LARGE) R.string.error_birthday_too_large else R.string.error_birthday_invalid
            Text(stringResource(message), Modifier.padding(top = 8.dp), color = MaterialTheme.colors.error, fontSize = 12.sp)
        }
        // A new BirthdayLoader is built on each click, and it carries no state between clicks.
        Button(onClick = { BirthdayLoader(viewModel, 0).invoke() }, Modifier.fillMaxWidth().padding(top = 16.dp)) {
            Text(stringResource(R.string.label_profile_save))
        }
    }
}

@Composable
private fun DateField(field: MutableStateFlow<IdWrapper>, hint: Int, onInput: (String) -> Boolean, modifier: Modifier) {
    val value by field.collectAsState()
    OutlinedTextField(value.value?.toString() ?: "", { onInput(it) }, modifier, placeholder = { Text(stringResource(hint)) },
        singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
}
