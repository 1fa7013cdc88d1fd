/*
 * Composes the profile gender screen from the onboarding view model. The chosen gender and the
 * loading state are collected as Compose state, so a change to either recomposes the screen.
 * Tapping a row writes the choice straight into the view model, while Save and the dialog's OK run
 * remembered profile actions. Whenever the loading state holds an error value, an info dialog is
 * drawn over the form.
 */
package app.onboarding.viewmodel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Button
import androidx.compose.material.RadioButton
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
import app.workout2.Gender2
import app.workout2.NamedOpponent
import com.cynenix.android.R

/**
 * Written new (the profile's gender, /profileGender: app/ui/helpers/ComposeHelpers.kt's stateContent, which
 * ScreenContentFactory names for it, cannot be made to compile, see left-out.txt): the genders to choose (the view
 * model's `subscriptionStatus`), Save (ProfileAction 0, [OnboardingViewModel.submitGender], which goes back once saved)
 * and a failed request's message, which its OK dismisses (ProfileAction 2).
 */
@Composable
fun GenderScreen(viewModel: OnboardingViewModel) {
    val gender by viewModel.subscriptionStatus.collectAsState()
    val state by viewModel.loadingState.collectAsState()
    // remember keyed on the view model keeps one action object per view model across
    // recompositions; a different view model gets new actions.
    val save = remember(viewModel) { ProfileAction(viewModel, 0) }
    val dismiss = remember(viewModel) { ProfileAction(viewModel, 2) }
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text(stringResource(R.string.title_profile_gender), fontSize = 24.sp)
        Text(stringResource(R.string.subtitle_profile_gender), Modifier.padding(vertical = 8.dp))
        // Only male and female get a row, so UNKNOWN can never be picked here.
        listOf(Gender2.MALE to R.string.label_gender_male, Gender2.FEMALE to R.string.label_gender_female).forEach { (choice, label) ->
            Row(Modifier.fillMaxWidth().selectable(gender == choice) { viewModel.subscriptionStatus.value = choice }.padding(vertical = 8.dp)) {
                // The radio button has no click handler of its own; the selectable row takes the
                // tap, so the whole row selects.
                RadioButton(gender == choice, null)
                Text(stringResource(label), Modifier.padding(start = 8.dp))
            }
        }
        // Save stays disabled while the held gender is UNKNOWN.
        Button(onClick = { save() }, Modifier.fillMaxWidth().padding(top = 16.dp), enabled = gender != Gender2.UNKNOWN) {
            Text(stringResource(R.string.label_profile_save))
        }
    }
    (state as? NamedOpponent)?.let { Dialogs.showInfoDialog(it.name ?: stringResource(R.string.label_error_dialog)) { dismiss() } }
}
