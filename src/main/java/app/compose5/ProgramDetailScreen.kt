package app.compose5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.compose4.WorkoutDetailsRoute
import app.program.Section
import app.program.Workout
import app.typography.bodyStyle
import app.typography.captionStyle
import app.typography.titleStyle
import app.workout2.IdleState
import app.workout2.LoadDone
import app.workout2.WorkoutSummary
import com.cynenix.android.R
import components.ErrorView
import errors.errorMessage
import kotlinx.coroutines.launch

/**
 * Written new: the program's details (/programDetail/{programId}?previewing=...), which ScreenContentFactory (out) draws
 * as app.compose5.ProgramDetailScreen and which stands nowhere in the first commit (the pieces in ProgramScreenKt.kt
 * cannot be made to compile). In its plainest form: the loaded program's texts and schedule (weeks, days, workouts), its progress report, joining a
 * previewed program or leaving a joined one, a failed change's message, and a retry of a failed load; the actions are
 * those of the first commit's app/compose5/ScreenAction.java (out) by kind. A workout opens its details; a joined
 * program's next workout (the first not completed) starts through the first commit's TalbeRexLauncher.
 */
@Composable
fun ProgramDetailScreen(viewModel: ProgramDetailViewModel) {
    val loadState = viewModel.loadState.collectAsState().value
    val program = viewModel.getProgressState().collectAsState().value
    val previewing = viewModel.previewingState.collectAsState().value
    val failed = viewModel.busyState.collectAsState().value
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Button(onClick = { viewModel.navigateBack() }) { Text(stringResource(R.string.label_back)) }
        when {
            loadState is IdleState -> CircularProgressIndicator(Modifier.padding(top = 16.dp))
            loadState !is LoadDone -> ErrorView(errorMessage(loadState)) { viewModel.retry() }
            program != null -> {
                Text(program.title, Modifier.padding(top = 16.dp), style = titleStyle())
                Text(stringResource(R.string.program_detail_weeks, program.numberOfWeeks, program.skillLevel), style = captionStyle())
                Text(program.description, Modifier.padding(vertical = 8.dp), style = bodyStyle())
                Text(stringResource(R.string.program_detail_completed, program.stats.totalCompletedWorkouts), style = bodyStyle())
                if (program.levels.isNotEmpty()) {
                    Button(onClick = { viewModel.shareProgressReport(program.id) }, modifier = Modifier.padding(top = 8.dp)) {
                        Text(stringResource(R.string.program_detail_progress_report))
                    }
                }
                // The schedule: each week's days and their workouts (the state's sections are the loaded ones).
                program.sections.filterIsInstance<Section>().forEach { section ->
                    Text(section.name, Modifier.padding(top = 16.dp), style = bodyStyle())
                    section.subsections.forEach { day ->
                        Text("${day.name}: ${day.description}", style = captionStyle())
                        day.workouts.forEach { workout ->
                            Text(
                                (workout as WorkoutSummary).getTitle(),
                                Modifier.padding(start = 8.dp).clickable { viewModel.openWorkout(workout as Workout) },
                                style = bodyStyle(),
                            )
                        }
                    }
                }
                if (failed) {
                    Text(stringResource(R.string.program_detail_change_failed), Modifier.padding(top = 16.dp), style = bodyStyle())
                    Button(onClick = { viewModel.busyState.value = false }) { Text(stringResource(R.string.label_ok)) }
                } else if (previewing) {
                    Button(onClick = { viewModel.optIn() }, modifier = Modifier.padding(top = 16.dp)) { Text(stringResource(R.string.program_detail_join)) }
                } else {
                    val next = program.sections.filterIsInstance<Section>().flatMap { it.subsections }
                        .flatMap { it.workouts }.filterIsInstance<Workout>().firstOrNull { !it.isCompleted() }
                    if (next != null) {
                        Button(
                            onClick = { TalbeRexLauncher(viewModel)(false, false, false, next, listOf(next.identifier.toString())) },
                            modifier = Modifier.padding(top = 16.dp),
                        ) { Text(stringResource(R.string.program_detail_start_next)) }
                    }
                    Button(onClick = { viewModel.optOut() }, modifier = Modifier.padding(top = 16.dp)) { Text(stringResource(R.string.program_detail_leave)) }
                }
            }
        }
    }
}

/** ScreenAction's kind 1: back to loading, and the load again. */
private fun ProgramDetailViewModel.retry() {
    loadState.value = IdleState.INSTANCE
    viewModelScope.launch { refreshData(false) }
}

/** ScreenAction's kind 2: the sheet closed, then the opt-in (ProgramDetailLoader). */
private fun ProgramDetailViewModel.optIn() {
    navigateHome()
    viewModelScope.launch { ProgramDetailLoader(this@optIn).optInProgram() }
}

/** ScreenAction's kind 0: the opt-out (ProgramDetailLoader), which closes the screen. */
private fun ProgramDetailViewModel.optOut() {
    viewModelScope.launch { ProgramDetailLoader(this@optOut).optOutProgram() }
}

/** A workout of the schedule opens its details. */
private fun ProgramDetailViewModel.openWorkout(workout: Workout) {
    navigationManager.navigate(WorkoutDetailsRoute.buildRoute(workout.identifier, navigationSource = "ProgramScreen"))
}
