/*
 * A suspend task with two modes chosen by kind. Kind 2 stores the last ended challenge on the home
 * view model; any other kind reloads one shelf's state flow. Each constructor keeps only what its
 * mode reads.
 */
package app.tasks

import app.challenges.ChallengesService
import app.console4.HomeViewModel
import app.console4.WorkoutList
import app.format.WorkoutFormatter
import app.section.SectionEmptyState
import app.session.Workout
import app.shelves.ShelfType
import app.workout.state.TrainerCardState
import com.cynenix.base.model.home.WorkoutListItemResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

/**
 * Written new: two of the home's loads, as `HomeViewModel` launches them (no file gives their bodies). Kind 2: the last
 * ended challenge, which the home celebrates once. Kind 3: one workout shelf of the layout (the tutorials or the workouts
 * of its filter), its placeholders replaced by the workouts' cards, or by the section's error state when the load fails.
 */
class ViewModelTask private constructor(
    private val kind: Int,
    private val viewModel: HomeViewModel,
    private val challengesService: ChallengesService?,
    private val shelf: MutableStateFlow<WorkoutList>?,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: HomeViewModel, challengesService: ChallengesService, continuation: Continuation<*>?, kind: Int) :
        this(kind, viewModel, challengesService, null)

    constructor(
        item: WorkoutListItemResponse,
        viewModel: HomeViewModel,
        shelf: MutableStateFlow<WorkoutList>,
        continuation: Continuation<*>?,
        kind: Int,
    ) : this(kind, viewModel, null, shelf)

    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind but 2 takes the shelf path, which needs the shelf constructor; with the
        // challenge constructor, shelf is null and the !! below throws.
        if (kind == 2) {
            // A failed fetch becomes null, which replaces any challenge stored before.
            viewModel.challenge = challengesService!!.fetchLastEndedChallenge().getOrNull()
            return
        }
        val shelf = shelf!!
        // The new shelf is built from this snapshot: its type picks the fetch, and its other
        // fields carry over through copy.
        val current = shelf.value
        val result = if (current.type == ShelfType.TUTORIALS) viewModel.fetchTutorialsPreview() else viewModel.fetchWorkoutsForFilter(current.type)
        // On success, only Workout items are kept and each becomes a card, so a 5-minute tutorial
        // reaches the subtitle as 300 seconds. On failure, the cards are cleared and the empty
        // state is set from sections, whose cast throws if it is another type.
        shelf.value = result.fold(
            { workouts -> current.copy(cards = workouts.filterIsInstance<Workout>().map { card(it, current.type == ShelfType.TUTORIALS) }) },
            { current.copy(cards = emptyList(), emptyState = viewModel.sections as SectionEmptyState) },
        )
    }

    // A tutorial's duration comes in minutes (toTutorial divides the backend's seconds), a workout's in seconds.
    private fun card(workout: Workout, tutorial: Boolean) = TrainerCardState(
        workout.identifier, null, workout.getTitle(),
        WorkoutFormatter.formatSubtitle(viewModel.application.resources, false, workout.level, workout.getDuration() * (if (tutorial) 60 else 1)),
        workout.imageUrl, null, true, workout.isBookmarked == true, true, workout.type, false,
        workout.id, workout.getTitle(), workout.trainerName, workout.getDuration(), workout.rounds ?: 0, workout.isCompleted(),
    )
}
