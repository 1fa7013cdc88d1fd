/*
 * Holds an onboarding flow's state for its screen. Building the object launches a job in the given
 * scope that fills progress and then clears isLoading, so the screen can treat progress as final
 * once isLoading is false. progress stays null when the type has no steps or the tutorial returns
 * none. viewedStep merges the route's maximum with the shown step's ordinal.
 */
package app.ui.screens

import android.app.Application
import app.events.EventDispatcher
import app.filter.NavigationManager
import app.onboarding.OnboardingTutorialRepository
import app.onboarding.TutorialType
import app.onboarding4.OnboardingStorage
import app.onboarding5.TutorialProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.onboarding5.TutorialType as Tutorial

/**
 * The steps of an onboarding flow: loads the tutorial's steps in scope and shows the step named in
 * the route (the first one when the name is missing or unknown).
 */
class OnboardingFlow(
    val application: Application,
    val type: TutorialType,
    val stepName: String?,
    val maxViewedStep: Int,
    val onboardingService: OnboardingTutorialRepository,
    val onboardingStorage: OnboardingStorage,
    val navigationManager: NavigationManager,
    val eventBus: EventDispatcher,
    scope: CoroutineScope,
) {
    val progress = MutableStateFlow<TutorialProgress?>(null)
    val isLoading = MutableStateFlow(true)

    /** The furthest step seen: the one the route carried or the shown step, whichever is later. */
    val viewedStep: Int
        get() = maxOf(maxViewedStep, progress.value?.ordinalNumber ?: 0)

    /**
     * The job starts while the object is built, so loading begins at once. It runs in the caller's
     * scope and ends with it.
     */
    val job: Job = scope.launch {
        // Only the trackers onboarding ships steps; the welcome video has none.
        if (type == TutorialType.TRACKERS_ONBOARDING) {
            // The tutorials are loaded before the steps are read, so getSteps sees the loaded
            // data.
            onboardingService.loadTutorials(Tutorial.TRACKERS)
            val steps = onboardingService.getSteps(Tutorial.TRACKERS)
            // The first step is used when stepName is null or matches no step. For example, a null
            // name with steps [a, b] shows a.
            val step = steps.firstOrNull { it.name == stepName } ?: steps.firstOrNull()
            if (step != null) progress.value = onboardingService.buildProgress(Tutorial.TRACKERS, step)
        }
        // This is set in every branch, including when no step was found, so an empty tutorial
        // still ends the loading state.
        isLoading.value = false
    }
}
