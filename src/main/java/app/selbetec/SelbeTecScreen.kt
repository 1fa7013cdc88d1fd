/*
 * Draws one step of an onboarding guide from the step view model's flows: the current step, and
 * whether it is the last one. Until a step arrives, only a spinner shows. The main button always
 * calls onNextClick, and only its label depends on the last-step and completed flags. The
 * secondary link passes the step's URL to the view model.
 */
package app.selbetec

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cynenix.android.R
import com.cynenix.onboarding.model.OnboardingStep
import onboardingsteps.OnboardingStepsViewModel

/**
 * The gym setup guide (/selbeTec), written plain: the first commit's (onboarding/screens/OnboardingScreens.kt's
 * SelbeTecFooter over OnboardingGuideContentData, out) cannot be made to compile. The step's picture, its number,
 * title and text; the secondary link where the step has one (a guide done before shows it only on the fourth step);
 * Next, which on the last step continues with the first workout, or closes a guide done before.
 */
@Composable
fun SelbeTecScreen(state: OnboardingStepsViewModel) {
    val progress = state.currentStep.collectAsState().value
    val isLastStep = state.isLastStep.collectAsState().value
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        if (progress == null) {
            CircularProgressIndicator()
            // return@Column ends the column's content early, so nothing below draws while the step
            // is null.
            return@Column
        }
        // The current step must be a SelbeTecStep for this cast to succeed.
        val step = progress.step as OnboardingStep.SelbeTecStep
        Image(painterResource(progress.previewResId), null, Modifier.fillMaxWidth().height(200.dp))
        // The string resource receives the step's ordinal and the total step count as its two
        // format arguments.
        Text(stringResource(R.string.label_trackers_onboarding_step, progress.ordinalNumber, progress.generalCount), Modifier.padding(top = 16.dp))
        Text(step.title, fontSize = 24.sp)
        Text(step.description)
        Spacer(Modifier.height(24.dp))
        // On the last step of a guide already completed, the label is close. On the last step of a
        // new guide, it is continue with the first workout. On any earlier step, it is next.
        val buttonText = when {
            isLastStep && state.isCompleted -> R.string.action_description_close
            isLastStep -> R.string.title_continue_with_first_workout
            else -> R.string.label_next
        }
        Button(onClick = state::onNextClick, modifier = Modifier.fillMaxWidth()) { Text(stringResource(buttonText)) }
        // A completed guide shows the link only on step 4, so step 2 of a completed guide hides it
        // even when the step has a title.
        if (step.secondaryButtonTitle.isNotBlank() && (!state.isCompleted || progress.ordinalNumber == 4)) {
            TextButton(onClick = { state.onSecondaryButtonClick(step.secondaryButtonUrl) }) { Text(step.secondaryButtonTitle) }
        }
    }
}
