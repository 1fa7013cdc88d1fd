package app.onboarding2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ble.callbacks.TrackerManager
import app.dialog.DialogState
import app.events.EventDispatcher
import app.events.OnboardingStep as EventStep
import app.filter.NavigationManager
import app.injection2.Singleton
import app.logging.BreadcrumbLogger
import app.onboarding.OnboardingTutorialRepository
import app.onboarding.TutorialType
import app.profile5.UserProfileRepository
import app.onboarding4.OnboardingStorage
import app.tracker.TrackerConnectionController
import app.ui.screens.OnboardingFlow
import com.cynenix.onboarding.model.OnboardingStep
import kotlinx.coroutines.launch

/**
 * Owns the onboarding flow and tracker connection, both bound to viewModelScope, so they stop when
 * the view model is cleared.
 */
class TrackersOnboardingViewModel(
    application: Application,
    onboardingService: OnboardingTutorialRepository,
    onboardingStorage: OnboardingStorage,
    eventBus: EventDispatcher,
    trackerManager: TrackerManager,
    savedStateHandle: SavedStateHandle,
    features: Singleton,
    val userRepository: UserProfileRepository,
    val navigationManager: NavigationManager,
) : AndroidViewModel(application) {

    /**
     * Logger tagged with this screen's name.
     */
    val analyticsLogger = BreadcrumbLogger("TrackersOnboardingScreenViewModel")

    /**
     * Onboarding flow.
     */
    val onboardingFlow = OnboardingFlow(
        application = application,
        type = TutorialType.TRACKERS_ONBOARDING,
        stepName = savedStateHandle.get<String>("step"),
        maxViewedStep = savedStateHandle.get<Int>("maxViewedStep") ?: 1,
        onboardingService = onboardingService,
        onboardingStorage = onboardingStorage,
        navigationManager = navigationManager,
        eventBus = eventBus,
        scope = viewModelScope,
    )

    /**
     * Controller for tracker connection.
     */
    val trackerConnection = TrackerConnectionController(
        application = application,
        trackerManager = trackerManager,
        navigationManager = navigationManager,
        filter = features,
        userRepository = userRepository,
        scope = viewModelScope,
        completeAction = DialogState(
            parentAction = TrackersOnboardingAction(
                viewModel = this,
                actionType = 3
            ),
        )
    )

    /**
     * The flow's job is cancelled explicitly here in addition to viewModelScope being cancelled.
     */
    override fun onCleared() {
        onboardingFlow.job.cancel()
    }

    init {
        viewModelScope.launch {
            // Load profile on view startup
            userRepository.refreshProfile()
        }
    }

    /**
     * Call this function when the "Next" button is clicked.
     */
    fun onNextClicked() {
        val profile = userRepository.profileState.value
        // A missing profile, subscription or status counts as inactive, so a profile not yet
        // loaded sends the user to the paywall on the activation step.
        val isSubscriptionActive = profile?.subscription?.status?.isActive ?: false
        val progress = onboardingFlow.progress.value
        // With no progress loaded yet, no navigation happens and the flow's job keeps running.
        if (progress == null) return
        if (progress != null) {
            val next = progress.nextStepName
            // When there is no next step, the tap skips step checks and goes straight to the
            // tracker game after sending the event for the tutorial type.
            if (next == null) {
                // Send the onboarding event for this tutorial and open the tracker game
                onboardingFlow.eventBus.send(
                    when (onboardingFlow.type) {
                        TutorialType.WELCOME_VIDEO -> EventStep.welcome
                        TutorialType.TRACKERS_ONBOARDING -> EventStep.equipment
                    }
                )
                navigationManager.navigate("/trackerGame")
            } else {
                // Unchecked cast: a step of any other type throws here.
                val step = progress.step as OnboardingStep.TrackersOnboardingStep
                if (step.name == "activate" && !isSubscriptionActive) {
                    // If tapping "Next" while on the activation step and user doesn't have active
                    // subscription yet, redirect to the paywall!
                    navigationManager.navigate(
                        "/paywallActivation" +
                                "?code=,nextTrackersOnboardingStep=${next ?: ""}" +
                                ",viewedTrackersOnboardingStep=${onboardingFlow.viewedStep}"
                    )
                } else if (step.name == "connect" && !trackerConnection.isConnected.value) {
                    // If tapping "Next" while on the connect step and trackers aren't connected,
                    // then start the connection flow!
                    if (trackerConnection.canConnect()) {
                        // Connect only if a connection is possible
                        trackerConnection.connect()
                    }
                    // Returns early so the flow's job keeps running while the connection attempt
                    // is in progress; nothing navigates if connecting isn't possible.
                    return
                } else {
                    // Otherwise, go to the next step
                    val viewedStep = onboardingFlow.viewedStep
                    navigationManager.navigate(
                        TrackersOnboardingRoute.INSTANCE.getUrl(next, viewedStep)
                    )
                }
            }
        }
        // Cancelled after every navigation path, including the paywall redirect and the tracker
        // game.
        onboardingFlow.job.cancel()
    }
}
