/*
 * Wraps the program overview's view model for the program screen. It exposes flows for the load
 * state, the program and three dialog flags. Most actions go through a new ProgramOverviewCallback
 * built with an action number, while the two info dialogs' toggles write their flags directly. The
 * file also draws the trailer label and the skill-level and fitness-level info cards as one shared
 * card layout.
 */
package app.program.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cynenix.android.R
import kotlinx.coroutines.flow.StateFlow
import typography.bodyStyle
import typography.sectionHeadingStyle

/**
 * Written new: what ProgramScreen (ProgramComposablesKt.kt) reads and calls, over the overview's view model. Its
 * actions are the cases of ProgramOverviewCallback: 0 retry, 2 the failed opt-in's dialog dismissed, 3 enroll,
 * 4 the trailer, the last the workouts (the details). The two info dialogs' flags are the view model's showDialog
 * (skill level) and isRefreshing (fitness level), as SetupToggleStep (the screen's decompiled toggle, cases 0 and 1)
 * sets them.
 */
class ProgramScreenState(val viewModel: ProgramOverviewScreenViewModel) {
    val uiState: StateFlow<app.workout2.UiState> = viewModel.uiState
    val program: StateFlow<ProgramOverviewScreenState?> = viewModel.programState
    val showSkillLevelDialog: StateFlow<Boolean> = viewModel.showDialog
    /**
     * The fitness-level dialog's flag is the view model's isRefreshing flow, so anything else that
     * sets isRefreshing opens or closes this dialog too.
     */
    val showFitnessLevelDialog: StateFlow<Boolean> = viewModel.isRefreshing
    val showEnrolledDialog: StateFlow<Boolean> = viewModel.isEnrolled

    /**
     * A new callback is built per call, and its number alone picks the action, so numbers must
     * stay aligned with ProgramOverviewCallback's cases.
     */
    private fun act(level: Int) = ProgramOverviewCallback(viewModel, level).invoke()

    fun navigateBack() = viewModel.navigationManager.navigateBack()
    /**
     * The numbers are: retry 0, dismiss the enrolled dialog 2, enroll 3, trailer 4, workouts 5.
     */
    fun retry() = act(0)
    fun dismissEnrolledDialog() = act(2)
    fun enroll() = act(3)
    fun playTrailer() = act(4)
    fun viewWorkouts() = act(5)
    /**
     * The two toggles skip the callback and set the flags directly, so showing and hiding take
     * effect on the next collection.
     */
    fun toggleSkillLevelDialog(show: Boolean) { viewModel.showDialog.value = show }
    fun toggleFitnessLevelDialog(show: Boolean) { viewModel.isRefreshing.value = show }
}

/** The trailer button's label (written new). */
@Composable
fun TrailerButtonLabel() = Text(stringResource(R.string.program_trailer))

/** What the skill level means (written new: the dialog's card; its text is a placeholder). */
@Composable
fun SkillLevelInfoCard() = InfoCard(R.string.program_skill_level, R.string.program_skill_level_info)

/** What the fitness level means (written new: the dialog's card; its text is a placeholder). */
@Composable
fun FitnessLevelInfoCard() = InfoCard(R.string.program_fitness_level, R.string.program_fitness_level_info)

@Composable
private fun InfoCard(title: Int, text: Int) {
    // Shared by both info cards: a heading-styled title and body-styled text, 8dp apart inside
    // 16dp padding.
    Card {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(title), style = sectionHeadingStyle())
            Text(stringResource(text), modifier = Modifier.padding(top = 8.dp), style = bodyStyle())
        }
    }
}
