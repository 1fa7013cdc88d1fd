/*
 * Loads the gym setup tutorial once at creation and exposes the current step and whether it is the
 * last one. onNextClick and onSecondaryButtonClick act on that step and do nothing until loading
 * has set it. The step name and the furthest step seen come from the route's saved state, and each
 * Next carries the furthest step forward in the next URL.
 */
package onboardingsteps

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.events.EventDispatcher
import app.filter.NavigationManager
import app.onboarding.OnboardingTutorialRepository
import app.onboarding4.OnboardingStorage
import app.onboarding5.TutorialProgress
import app.onboarding5.TutorialType
import app.selbetec.SelbeTecDestination
import app.sync.ConsoleStatusChecker
import app.webview.WebViewRoute
import com.cynenix.onboarding.model.OnboardingStep
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ul.WorkoutStartReason

/**
 * The gym setup guide (/selbeTec), as ServiceProvider's case 31 builds it; it stood nowhere and is written from what
 * the first commit's footer (onboarding/screens/OnboardingScreens.kt's SelbeTecFooter, out) reads: the step that the
 * route names (the first when none), whether it is the last, whether the guide was completed before, Next and the
 * step's secondary link.
 */
class OnboardingStepsViewModel(
    application: Application,
    private val onboardingService: OnboardingTutorialRepository,
    private val onboardingStorage: OnboardingStorage,
    val eventBus: EventDispatcher,
    savedStateHandle: SavedStateHandle,
    private val navigationManager: NavigationManager,
    val consoleStatusChecker: ConsoleStatusChecker,
) : AndroidViewModel(application) {
    private val stepName: String? = savedStateHandle.get<String>("step")
    /**
     * A route without maxViewedStep counts as having seen step 1.
     */
    private val maxViewedStep: Int = savedStateHandle.get<Int>("maxViewedStep") ?: 1
    val currentStep = MutableStateFlow<TutorialProgress?>(null)
    val isLastStep = MutableStateFlow(false)
    /** The gym setup's stored checkmark (the dashboard's first step). */
    var isCompleted = false
        private set

    init {
        viewModelScope.launch {
            // isCompleted is read first, so it is settled before currentStep is published and Next
            // can act on it.
            isCompleted = onboardingStorage.progress.first().first
            onboardingService.loadTutorials(TutorialType.GYM_SETUP)
            val steps = onboardingService.getSteps(TutorialType.GYM_SETUP)
            // An unknown or absent step name falls back to the first step; with no steps at all
            // nothing is published and the buttons stay inert.
            val step = steps.firstOrNull { it.name == stepName } ?: steps.firstOrNull() ?: return@launch
            val progress = onboardingService.buildProgress(TutorialType.GYM_SETUP, step)
            isLastStep.value = progress.nextStepName == null
            currentStep.value = progress
        }
    }

    /** The next step; after the last the guide is done and goes on to the first workout, or, done before, closes. */
    fun onNextClick() {
        val progress = currentStep.value ?: return
        if (progress.nextStepName != null) {
            // The URL carries the larger of the stored maximum and this step's number plus one;
            // for example, a maximum of 2 on step 3 gives 4.
            navigationManager.navigate(SelbeTecDestination.INSTANCE.getUrl(progress.nextStepName, maxOf(maxViewedStep, progress.ordinalNumber + 1)))
        } else if (isCompleted) {
            navigationManager.goBack(null)
        } else {
            // Progress is saved in a separate coroutine, so navigating to the first workout does
            // not wait for the write.
            viewModelScope.launch { onboardingStorage.saveProgress(WorkoutStartReason.Challenge) }
            navigationManager.navigate("/bridelix")
        }
    }

    /** The step's secondary link, in the web viewer. */
    fun onSecondaryButtonClick(url: String?) {
        val step = currentStep.value?.step as? OnboardingStep.SelbeTecStep ?: return
        // A blank or null URL, or a step that is not a SelbeTec step, opens nothing.
        if (!url.isNullOrBlank()) navigationManager.navigate(WebViewRoute.create(step.secondaryButtonTitle, url))
    }
}
