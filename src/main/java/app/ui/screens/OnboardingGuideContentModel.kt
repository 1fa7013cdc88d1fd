/*
 * Drives one step of an onboarding guide. On construction it reports an opening event when no
 * tutorial name is given, loads the tutorial's steps, keeps the first screen of the step matching
 * stepOrdinal in currentStep, and logs navigation events. navigateNext reads currentStep, so it
 * only dispatches a closing event once that load has succeeded and the screen's ordinal number is
 * 1. Whatever the outcome, it then hands stepOrdinal to the navigation manager.
 */
package app.ui.screens

import android.app.Application
import app.coroutines.ScopeHolder
import app.events.EventDispatcher
import app.events.SelbeTecGuideClosed
import app.events.OnboardingGuideAppEvent
import app.events.OnboardingStep
import app.events.TrackersOnboardingClosed
import app.filter.NavigationManager
import app.logging.BreadcrumbLogger
import app.navigation.GradientStops
import app.onboarding.OnboardingTutorialRepository
import app.onboarding4.OnboardingStorage
import app.onboarding5.TutorialProgress
import app.onboarding5.TutorialStep
import app.onboarding5.TutorialType
import app.tutorial.TutorialAdapter3
import app.workout2.LoadDone
import app.workout2.LoadingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class OnboardingGuideContentModel(
    private val application: Application,
    private val tutorial: TutorialType,
    private val tutorialName: String?,
    private var stepOrdinal: Int,
    private val onboardingService: OnboardingTutorialRepository,
    private val onboardingStorage: OnboardingStorage,
    private val navigationManager: NavigationManager,
    val eventBus: EventDispatcher,
    val coroutineScope: ScopeHolder,
) {
    private val logger: BreadcrumbLogger = BreadcrumbLogger("OnboardingGuideContentModel")
    private val contentState: MutableStateFlow<LoadingState<*>> = MutableStateFlow(LoadDone)
    /**
     * Null until the fetch in init succeeds; navigateNext sends no closing event while it is null.
     */
    private val currentStep: MutableStateFlow<TutorialProgress?> = MutableStateFlow(null)
    private val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val pendingActions: TutorialAdapter3 = TutorialAdapter3(11)

    init {
        // Only reported when the guide is opened without a tutorial name
        if (tutorialName.isNullOrBlank()) {
            // Assigned as a value, so the when must cover every TutorialType; a new type needs a
            // branch here.
            val onboardingStep: OnboardingStep = when (tutorial) {
                TutorialType.TRACKERS -> OnboardingStep.finish
                TutorialType.GYM_SETUP -> OnboardingStep.goals
            }
            eventBus.dispatch(OnboardingGuideAppEvent(onboardingStep))
        }

        coroutineScope.launch {
            onboardingService.logger.logMessage(
                message = "fetchStepByOrdinalNumber, tutorial: $tutorial, ordinalNumber: $stepOrdinal"
            )
            // Tutorials for this type are loaded before getSteps is read for the same type.
            onboardingService.loadTutorials(tutorial = tutorial)
            // stepOrdinal is 1-based: 3 reads index 2, while 0 or a value past the end of the list
            // gives null and so a failure.
            val result: Result<TutorialStep> = onboardingService.getSteps(tutorial = tutorial).getOrNull(
                stepOrdinal - 1
            )?.let { Result.success(it) }
                ?: Result.failure(IllegalArgumentException("Invalid step's ordinal number"))
            // On failure nothing is logged or thrown, and currentStep stays null.
            if (result.isSuccess) {
                this@OnboardingGuideContentModel.currentStep.value = result.getOrThrow().firstScreen()
            }
        }
        // Separate coroutine, so navigation logging runs independently of the step fetch above.
        coroutineScope.launch {
            navigationManager.collectEvents {
                logger.logMessage("navigationEvent = [$it]")
            }
        }
    }


    fun navigateNext() {
        currentStep.value?.let { step ->
            when (step.ordinalNumber) {
                1 -> {
                    when (tutorial) {
                        TutorialType.TRACKERS -> {
                            // Repeats the lookup from init to read the step's last screen for the
                            // closing event; if the lookup fails, no event is sent.
                            coroutineScope.launch {
                                val tutorial = tutorial
                                onboardingService.logger.logMessage(
                                    message = "fetchStepByOrdinalNumber, tutorial: $tutorial, ordinalNumber: $stepOrdinal"
                                )
                                onboardingService.loadTutorials(tutorial = tutorial)
                                val result: Result<TutorialStep> = onboardingService.getSteps(tutorial = tutorial).getOrNull(
                                    stepOrdinal - 1
                                )?.let { Result.success(it) }
                                    ?: Result.failure(
                                        IllegalArgumentException("Invalid step's ordinal number")
                                    )
                                if (result.isSuccess) {
                                    eventBus.dispatch(
                                        OnboardingGuideAppEvent(
                                            TrackersOnboardingClosed(
                                                result.getOrThrow().lastScreen()
                                            )
                                        )
                                    )
                                }
                            }
                        }

                        TutorialType.GYM_SETUP -> {
                            // Dispatched at once, carrying the constructor's ordinal rather than
                            // anything from the loaded step.
                            eventBus.dispatch(OnboardingGuideAppEvent(SelbeTecGuideClosed(stepOrdinal)))
                        }
                    }
                }
            }
        }
        // Runs on every call, even when currentStep is null or its ordinal isn't 1.
        navigationManager.runOnMain(
            GradientStops(stepOrdinal, 0)
        )
    }
}
