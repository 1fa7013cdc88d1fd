/*
 * A suspend body launched by kind from the workout details view model. Kind 0 downloads the
 * route's workout and copies its duration, tracker need, source id, bookmark and the workout
 * itself into the view model's state.
 */
package app.compose4

import kotlinx.coroutines.CoroutineScope

/**
 * Written new: the loads that WorkoutDetailsViewModel's init launches by kind, whose bodies stand in
 * app/compose4/WorkoutSessionLambda.kt (out). Kind 0 loads the workout of the route's workoutId through the app's
 * WorkoutService and hands it to the screen through the view model's state (loadingFlag), with its bookmark
 * (isFavorite) and its source (the id, which the download action loads again); the workout's completions
 * (1) and the session events (2) follow with that file.
 */
class LiveSettingsState(
    private val viewModel: WorkoutDetailsViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        // Every kind other than 0 returns at once and changes nothing.
        if (kind != 0) return
        isLoading = true
        // getOrNull turns a failed download into null. The fields below then become null or false,
        // and loadingFlag publishes null.
        val workout = workoutsService.downloadWorkout(workoutId).getOrNull()
        connectionState = workout
        // The setup's duration (WorkoutActionsLambda's start hands it on) is the workout's length in minutes.
        cachedSessionId = workout?.getDuration()?.div(60)
        cachedFlag = workout?.requireTrackers
        currentSource = workoutId.toString()
        isFavorite.value = workout?.isBookmarked == true
        loadingFlag.value = workout
        // The loading flag is cleared only after every field is set, so the screen never sees a
        // finished load with stale data.
        isLoading = false
    }
}
