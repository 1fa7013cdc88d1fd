/*
 * Hosts the survey screens as static composables, plus two shared tracker-alert fields. The
 * question and summary screens do not draw their parts directly: they build step and
 * screen-function lambda objects with an index, invoke them with the current composer, and those
 * call back into the functions here. Choosing an option changes the view model's answers list in
 * place, and the buttons read Boolean state values from the view model to enable themselves.
 */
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
import app.routes.survey.ScreenFunction
import app.routes.survey.SurveySummaryViewModel
import app.routes.survey.ViewModelAction
import app.survey4.SurveyQuestionViewModel
import app.survey4.SurveyStepAction
import com.cynenix.android.R

/**
 * The survey question screen (/surveyQuestion/{params}), under the names its restart lambdas call: the question
 * ([questionContent], SurveyStepAction index 0) above its actions ([questionActions], any other index); and the
 * survey's summary (/surveySummary, ScreenFunction's kinds: [SummaryScreen] of [SummaryHeader], [SummaryContent] and
 * [SummaryFooter]).
 */
object ScreenComposables {
    /** Whether the live workout's tracker alert sounds (app/tracking/flow/TrackerStateCollector.kt). */
    var soundEnabled = true

    /** The pending settle of the tracker alert once both trackers are back (SuspendTask's kind 7). */
    var job: kotlinx.coroutines.Job? = null

    @JvmStatic
    @Composable
    fun SurveyQuestionScreen(viewModel: SurveyQuestionViewModel) {
        Column(Modifier.fillMaxSize().padding(24.dp)) {
            // Invoked directly with currentComposer, so the lambda's content is composed inside
            // this Column; the first call draws the question and the second its actions, below it.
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
            // An empty text is skipped, but one made only of spaces is still drawn.
            for (text in listOf(question.subtitle, question.instructions)) if (text.isNotEmpty()) Text(text)
            Spacer(Modifier.height(16.dp))
            for (option in question.options) {
                // selected is captured at composition, so choose acts on the state the row was
                // drawn with.
                val selected = option in viewModel.answers
                val choose: () -> Unit = {
                    if (selected) viewModel.answers.remove(option)
                    else {
                        // Single-select clears first, so at most one answer remains. With A
                        // chosen, tapping B gives [B] in single-select and [A, B] in multi-select,
                        // and tapping a chosen option removes it.
                        if (!question.multiSelect) viewModel.answers.clear()
                        viewModel.answers.add(option)
                    }
                }
                // The row is the click target; the checkbox or radio button has a null handler and
                // only shows whether the option is selected.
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
        // isSubmitting is read on each composition, so the button disables itself while it is
        // true.
        Button(onClick = viewModel::goToNextQuestion, enabled = !viewModel.isSubmitting.value, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.label_next))
        }
    }

    @JvmStatic
    @JvmName("SummaryScreen")
    @Composable
    internal fun SummaryScreen(viewModel: SurveySummaryViewModel) {
        Column(Modifier.fillMaxSize().padding(24.dp)) {
            // The list sets the top-to-bottom order of the three sections, so reordering it
            // reorders the screen.
            for (kind in listOf(2, 1, 3)) ScreenFunction(viewModel, 0, kind).invoke(currentComposer, 0)
        }
    }

    @JvmStatic
    @JvmName("SummaryHeader")
    @Composable
    internal fun SummaryHeader(viewModel: SurveySummaryViewModel) {
        Text(stringResource(R.string.label_survey_summary_title), fontSize = 24.sp)
    }

    /** Each question answered, in order, with the options chosen for it. */
    @JvmStatic
    @JvmName("SummaryContent")
    @Composable
    internal fun SummaryContent(viewModel: SurveySummaryViewModel) {
        Column(Modifier.padding(vertical = 16.dp)) {
            for (item in viewModel.items) {
                Text(item.questionTitle, Modifier.padding(top = 8.dp))
                // Chosen options are joined by commas: "Yes" and "Often" give "Yes, Often", and no
                // options give an empty line.
                Text(item.selectedOptions.joinToString(", ") { it.title })
            }
        }
    }

    /** The submit button: its label, off while the answers are sent (the submission, ViewModelAction kind 0). */
    @JvmStatic
    @JvmName("SummaryFooter")
    @Composable
    internal fun SummaryFooter(viewModel: SurveySummaryViewModel) {
        // A new ViewModelAction is built for each tap. isLoading disables the button while it is
        // true, and buttonTextRes picks the label.
        Button(onClick = { ViewModelAction(viewModel, 0).invoke() }, enabled = !viewModel.isLoading.value, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(viewModel.buttonTextRes))
        }
    }
}
