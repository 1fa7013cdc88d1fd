/*
 * Draws the survey intro as a padded column: the view model's description, a gap, and a full-width
 * Start button. Pressing Start reads the survey's question list at that moment and navigates to
 * the first question's route, passing its id, index 0 and the question count.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.screens.survey.OnboardingViewModel
import app.survey4.SurveyQuestionDestination
import app.survey4.SurveyQuestionParams
import com.cynenix.android.R

/**
 * The onboarding survey's intro (/surveyIntro), under the name app/animation/layers/DestinationRenderer.kt calls:
 * its description, and Start, which opens the first question of the survey that the holder keeps.
 */
object OnboardingScreens {
    /**
     * Lets Java callers reach the composable as a static method on OnboardingScreens.
     */
    @JvmStatic
    @Composable
    fun OnboardingScreen(viewModel: OnboardingViewModel) {
        Column(Modifier.fillMaxSize().padding(24.dp)) {
            Text(stringResource(viewModel.descriptionResId))
            Spacer(Modifier.height(24.dp))
            // The survey must hold at least one question, since questions[0] throws on an empty
            // list; a five-question survey gives params (first id, 0, 5).
            Button(onClick = {
                val questions = viewModel.surveyData.survey.questions
                viewModel.navigationManager.navigate(SurveyQuestionDestination.createRoute(SurveyQuestionParams(questions[0].id, 0, questions.size)))
            }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.button_start))
            }
        }
    }
}
