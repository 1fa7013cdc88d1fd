/*
 * Draws a program's progress report from two view-model flows: one tells whether loading is done,
 * the other holds the report. Until both are ready, only the close button, the title and a spinner
 * show. After that the program, the badge texts, the next-level progress and four totals follow in
 * one scrolling column. Each total is a ReportRow, with its label at the start and its value
 * pushed to the end.
 */
package app.events

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.progress.ProgramProgressReportViewModel
import app.settings3.LazyProvider
import app.typography.bodyStyle
import app.typography.captionStyle
import app.typography.titleStyle
import app.workout2.LoadDone
import com.cynenix.android.R

/**
 * Written new: a program's progress report (/programProgressReport/{progressReport}), which ScreenContentFactory (out)
 * draws as app.events.ProgressReportScreen. The first commit's composable of that name (app/events/ProgressReportKt.kt)
 * cannot be made to compile (see left-out.txt); this is its plainest form: the close button (LazyProvider's kind 27),
 * the report's title, the program and its badge's texts, the progress to the next level, and the four rows of
 * app/progress/ProgressReportRenderer.java (output, strikes, minutes, calories).
 */
@Composable
fun ProgressReportScreen(viewModel: ProgramProgressReportViewModel) {
    // Any uiState other than LoadDone, an error state included, counts as not loaded and keeps the
    // spinner.
    val loaded = viewModel.uiState.collectAsState().value is LoadDone
    val report = viewModel.screenState.collectAsState().value
    // Built once per view model and reused across recompositions; the button invokes it as a
    // function.
    val onClose = remember(viewModel) { LazyProvider(27, viewModel) }
    // Scroll comes before padding, so the padding sits inside the scrolled content and scrolls
    // with it.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Button(onClick = { onClose() }) { Text(stringResource(R.string.label_close)) }
        Text(stringResource(R.string.progress_report_screen_title), Modifier.padding(vertical = 8.dp), style = titleStyle())
        // A report that is present while loading is not done still shows only the spinner.
        if (!loaded || report == null) {
            CircularProgressIndicator()
            // Returns from the column's content alone, so nothing below draws until a flow change
            // recomposes it.
            return@Column
        }
        // A missing program name or next-level text just leaves that line out.
        report.programName?.let { Text(it, style = titleStyle()) }
        Text(report.statTitle, style = bodyStyle())
        Text(report.statSubTitle, style = captionStyle())
        report.nextLevelDescription?.let { Text(it, Modifier.padding(top = 16.dp), style = bodyStyle()) }
        // Passed as the progress fraction, which the indicator reads between 0 and 1: 0.4 fills
        // two fifths of the bar.
        LinearProgressIndicator(report.nextLevelPercent, Modifier.fillMaxWidth().padding(vertical = 8.dp))
        ReportRow(stringResource(R.string.progress_report_total_output), report.totalOutput.toString())
        ReportRow(stringResource(R.string.progress_report_strikes_thrown), report.totalPunchCount.toString())
        // The total time is shown as it stands, then a space and the minutes label.
        ReportRow(stringResource(R.string.progress_report_total_workout_duration), "${report.totalTime} ${stringResource(R.string.progress_report_min)}")
        ReportRow(stringResource(R.string.progress_report_total_calories_burned), "${report.totalCalorie} ${stringResource(R.string.progress_report_cal)}")
    }
}

@Composable
private fun ReportRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(label, style = bodyStyle())
        // The weighted spacer takes all the leftover width, pushing the value to the row's end.
        Spacer(Modifier.weight(1f))
        Text(value, style = bodyStyle())
    }
}
