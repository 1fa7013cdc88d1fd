/*
 * Draws one trackers onboarding step from the view model's progress flow. OnboardingScreen shows a
 * spinner while the flow holds null and otherwise hands off to OnboardingContent.
 * OnboardingContent lays out the step's picture, counter, title and description above three
 * actions. Every action is a TrackersOnboardingAction made from the view model and an integer
 * code, and the view model acts on the code it receives.
 */
package pages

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
import app.onboarding2.TrackersOnboardingAction
import app.onboarding2.TrackersOnboardingViewModel
import com.cynenix.android.R

/**
 * The trackers onboarding (/trackersOnboarding), under the names its restart lambda
 * (app/onboarding2/OnboardingComposableLambda.java, out) calls: the step that the route names, with its picture,
 * title and text, Next (TrackersOnboardingAction 1), the user manual (2) and FAQ and support ([ActionButton], 0).
 */
object PageInfoAdapter {
    @JvmStatic
    @Composable
    fun OnboardingScreen(viewModel: TrackersOnboardingViewModel) {
        Column(Modifier.fillMaxSize().padding(24.dp)) {
            // This and OnboardingContent both collect the same flow, so each recomposes on its own
            // when the step changes.
            if (viewModel.onboardingFlow.progress.collectAsState().value == null) CircularProgressIndicator() else OnboardingContent(viewModel)
        }
    }

    @JvmStatic
    @Composable
    fun OnboardingContent(viewModel: TrackersOnboardingViewModel) {
        // A null progress draws nothing here, which covers a direct call made before the flow has
        // a value.
        val progress = viewModel.onboardingFlow.progress.collectAsState().value ?: return
        Column {
            Image(painterResource(progress.previewResId), null, Modifier.fillMaxWidth().height(200.dp))
            // The format takes two arguments: the step's ordinal number first and the total count
            // second.
            Text(stringResource(R.string.label_trackers_onboarding_step, progress.ordinalNumber, progress.generalCount), Modifier.padding(top = 16.dp))
            Text(progress.step.title, fontSize = 24.sp)
            Text(progress.step.description)
            Spacer(Modifier.height(24.dp))
            Button(onClick = TrackersOnboardingAction(viewModel, 1), modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.label_next)) }
            TextButton(onClick = TrackersOnboardingAction(viewModel, 2)) { Text(stringResource(R.string.label_user_manual)) }
            // Code 0 reaches the FAQ and support button through ActionButton rather than an inline
            // TextButton.
            ActionButton(TrackersOnboardingAction(viewModel, 0))
        }
    }

    @JvmStatic
    @Composable
    fun ActionButton(onClick: () -> Unit) {
        TextButton(onClick = onClick) { Text(stringResource(R.string.label_faq_and_support)) }
    }
}
