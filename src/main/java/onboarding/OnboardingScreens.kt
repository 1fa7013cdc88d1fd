package onboarding

import androidx.lifecycle.createSavedStateHandle
import app.ble.callbacks.TrackerManager
import app.events.EventDispatcher
import app.events.filter.TrackerGameScreen
import app.events.filter.TrackerGameViewModel
import app.filter.NavigationManager
import app.injection2.Singleton
import app.onboarding.OnboardingTutorialRepository
import app.onboarding2.TrackersOnboardingViewModel
import app.profile5.UserProfileRepository
import pages.PageInfoAdapter
import app.injection.AppModule
import app.onboarding4.OnboardingStorage
import app.ui.onboarding.SetupContent
import screens.ScreenContent
import screens.screenViewModel

/**
 * The content of the onboarding destinations of the nav graph (app/navigation3/RouteLambda.kt kind 6).
 * Those whose composables are not in the build yet (their parts are still left out) show nothing.
 */
object OnboardingScreens {
    private val notYetBroughtIn: ScreenContent = {}
    /** The setup guide's steps (as ServiceProvider builds view model 40). */
    val onboardingDashboard: ScreenContent = { entry -> SetupContent(screenViewModel(entry) { OnboardingDashboardViewModel(AppModule.provideApplication(it.companionFactory), it.providerD0.get() as OnboardingStorage, it.providerDUpper.get() as NavigationManager) }) }
    val deliveryUpdate: ScreenContent = notYetBroughtIn
    val selbeTec: ScreenContent = notYetBroughtIn
    /**
     * The trackers onboarding's steps (as ServiceProvider builds view model 64; its id 58, which it reads as the
     * features, is not the type the view model takes: that is Singleton, whose one instance it gets).
     */
    val trackersOnboarding: ScreenContent = { entry -> PageInfoAdapter.OnboardingScreen(screenViewModel(entry) { TrackersOnboardingViewModel(AppModule.provideApplication(it.companionFactory), it.providerT1.get() as OnboardingTutorialRepository, it.providerD0.get() as OnboardingStorage, it.providerY.get() as EventDispatcher, it.providerL.get() as TrackerManager, createSavedStateHandle(), Singleton.INSTANCE, it.providerKUpper.get() as UserProfileRepository, it.providerDUpper.get() as NavigationManager) }) }
    /** The strike trackers' test game (as ServiceProvider builds view model 63). */
    val trackerGame: ScreenContent = { entry -> TrackerGameScreen(screenViewModel(entry) { TrackerGameViewModel(AppModule.provideApplication(it.companionFactory), it.providerDUpper.get() as NavigationManager, it.providerY.get() as EventDispatcher, it.providerL.get() as TrackerManager) }) }
    val brideLix: ScreenContent = notYetBroughtIn
}
