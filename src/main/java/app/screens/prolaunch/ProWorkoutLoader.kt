/*
 * A suspending function of a coroutine scope, run by the caller inside a coroutine. It stores the
 * loaded workouts in the view model's content state, then sets the loading state.
 */
package app.screens.prolaunch

import kotlinx.coroutines.CoroutineScope

/** Where the pro workouts' list stands. */
enum class LoadingState { LOADING, LOADED }

/**
 * Written new (the view model starts it under the name of app.onboarding3's OnboardingCoroutine, which has no such form):
 * loads the pro workouts through the view model's service (a failure gives none) and shows them.
 */
class ProWorkoutLoader(private val viewModel: ProWorkoutViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.contentState.value = viewModel.proWorkoutService.loadWorkouts()
        // This is set only after the content, so an observer that sees LOADED finds the workouts
        // already in place.
        viewModel.loadingState.value = LoadingState.LOADED
    }
}
