package app.util2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.survey4.SurveyQuestionViewModel
import app.survey4.SurveyStepAction
import com.cynenix.android.R

/**
 * The survey question screen (/surveyQuestion/{params}), under the names its restart lambdas call: the question
 * ([questionContent], SurveyStepAction index 0) above its actions ([questionActions], any other index).
 */
object ScreenComposables {
    @JvmStatic
    @Composable
    fun SurveyQuestionScreen(viewModel: SurveyQuestionViewModel) {
        Column(Modifier.fillMaxSize().padding(24.dp)) {
            SurveyStepAction(viewModel, 0, 0).invoke(currentComposer, 0)
            Spacer(Modifier.height(24.dp))
            SurveyStepAction(viewModel, 0, 1).invoke(currentComposer, 0)
        }
    }

    /** The question's order, title, subtitle, instructions and options; an option is chosen into the view model's answers (one, or several for a multi-select question). */
    @JvmStatic
    @Composable
    fun questionContent(viewModel: SurveyQuestionViewModel) {
        val question = viewModel.currentQuestion
        Column {
            Text(viewModel.orderLabel)
            Text(question.title, fontSize = 24.sp)
            for (text in listOf(question.subtitle, question.instructions)) if (text.isNotEmpty()) Text(text)
            Spacer(Modifier.height(16.dp))
            for (option in question.options) {
                val selected = option in viewModel.answers
                val choose: () -> Unit = {
                    if (selected) viewModel.answers.remove(option)
                    else {
                        if (!question.multiSelect) viewModel.answers.clear()
                        viewModel.answers.add(option)
                    }
                }
                Row(Modifier.fillMaxWidth().selectable(selected, onClick = choose).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    if (question.multiSelect) Checkbox(selected, onCheckedChange = null) else RadioButton(selected, onClick = null)
                    Column(Modifier.padding(start = 8.dp)) {
                        Text(option.title)
                        option.description?.let { Text(it) }
                    }
                }
            }
        }
    }

    /** Next: the next question, or the summary after the last (disabled while the answers are submitted). */
    @JvmStatic
    @Composable
    fun questionActions(viewModel: SurveyQuestionViewModel) {
        Button(onClick = viewModel::goToNextQuestion, enabled = !viewModel.isSubmitting.value, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.label_next))
        }
    }
}
