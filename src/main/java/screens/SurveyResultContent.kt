/*
 * Holds the survey result screen as an object whose static composables are reached through
 * ContentLambda. SurveyResultScreen reads the result state and hands ContentLambda a flag of 1
 * while the program is null and 0 once a value is present. content reads the same state flow again
 * and casts it to ProgramOverviewAndDetail, so both readers see one value. Continue leaves through
 * the navigation manager and changes nothing in the view model.
 */
package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.program.ProgramOverviewAndDetail
import app.survey5.ContentLambda
import app.survey5.SurveyResultViewModel
import com.cynenix.android.R

/**
 * The survey's result (/surveyResult/{params}), under the names its restart lambda (app/survey5/ContentLambda.java)
 * calls: [loading] until the recommended program has loaded, then [content]; Continue goes back (to home, which the
 * submission opens beneath it).
 */
object SurveyResultContent {
    @Composable
    fun SurveyResultScreen(viewModel: SurveyResultViewModel) {
        val program = viewModel.resultState.collectAsState().value
        Column(Modifier.fillMaxSize().padding(24.dp)) {
            // The third argument is the flag chosen above. invoke receives the current composer
            // and 0 explicitly because ContentLambda is called here as a plain object, not as
            // composable content.
            ContentLambda(viewModel, 0, if (program == null) 1 else 0).invoke(currentComposer, 0)
        }
    }

    /** The recommendation's context, the program's title and description. */
    @JvmStatic
    @Composable
    fun content(viewModel: SurveyResultViewModel) {
        // A non-null state of another type counts as no program. In that case the heading and
        // message still show, but the title and description are skipped.
        val program = viewModel.resultState.collectAsState().value as? ProgramOverviewAndDetail
        Column {
            Text(stringResource(R.string.label_survey_result_title), fontSize = 24.sp)
            // The message row appears only when getResultMessage returns non-null text.
            viewModel.getResultMessage()?.let { Text(it, Modifier.padding(top = 8.dp)) }
            program?.let {
                Text(it.title, Modifier.padding(top = 16.dp), fontSize = 20.sp)
                Text(it.description)
            }
            Spacer(Modifier.height(24.dp))
            // Continue only passes null to runOnMain, so where the user lands is decided by the
            // navigation manager.
            Button(onClick = { viewModel.navigationManager.runOnMain(null) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.button_continue))
            }
        }
    }

    @JvmStatic
    @Composable
    fun loading(viewModel: SurveyResultViewModel) {
        // Shows only a spinner, placed inside the Column that SurveyResultScreen opens.
        CircularProgressIndicator()
    }
}
