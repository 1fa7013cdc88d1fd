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
import app.adapters2.WorkoutService
import app.bridelix.BrideLixViewModel
import app.delivery.ui.DeliveryState
import app.delivery.ui.DeliveryUpdateScreen
import app.screens.BrideLixUi
import app.selbetec.SelbeTecScreen
import app.sync.ConsoleStatusChecker
import navigation2.NavigationHelper
import onboardingsteps.OnboardingStepsViewModel
import util.SessionNavigator
import screens.screenViewModel

/**
 * The content of the onboarding destinations of the nav graph (app/navigation3/RouteLambda.kt kind 6).
 * Those whose composables are not in the build yet (their parts are still left out) show nothing.
 */
object OnboardingScreens {
    /** The setup guide's steps (as ServiceProvider builds view model 40). */
    val onboardingDashboard: ScreenContent = { entry -> SetupContent(screenViewModel(entry) { OnboardingDashboardViewModel(AppModule.provideApplication(it.companionFactory), it.providerD0.get() as OnboardingStorage, it.providerDUpper.get() as NavigationManager) }) }
    /** The delivery update (no case of ServiceProvider builds its state: it is built from the component). */
    val deliveryUpdate: ScreenContent = { entry -> DeliveryUpdateScreen(screenViewModel(entry) { DeliveryState(AppModule.provideApplication(it.companionFactory), it.providerDUpper.get() as NavigationManager) }) }
    /** The gym setup guide's steps (as ServiceProvider builds view model 31). */
    val selbeTec: ScreenContent = { entry -> SelbeTecScreen(screenViewModel(entry) { OnboardingStepsViewModel(AppModule.provideApplication(it.companionFactory), it.providerT1.get() as OnboardingTutorialRepository, it.providerD0.get() as OnboardingStorage, it.providerY.get() as EventDispatcher, createSavedStateHandle(), it.providerDUpper.get() as NavigationManager, it.providerM0.get() as ConsoleStatusChecker) }) }
    /**
     * The trackers onboarding's steps (as ServiceProvider builds view model 64; its id 58, which it reads as the
     * features, is not the type the view model takes: that is Singleton, whose one instance it gets).
     */
    val trackersOnboarding: ScreenContent = { entry -> PageInfoAdapter.OnboardingScreen(screenViewModel(entry) { TrackersOnboardingViewModel(AppModule.provideApplication(it.companionFactory), it.providerT1.get() as OnboardingTutorialRepository, it.providerD0.get() as OnboardingStorage, it.providerY.get() as EventDispatcher, it.providerL.get() as TrackerManager, createSavedStateHandle(), Singleton.INSTANCE, it.providerKUpper.get() as UserProfileRepository, it.providerDUpper.get() as NavigationManager) }) }
    /** The strike trackers' test game (as ServiceProvider builds view model 63). */
    val trackerGame: ScreenContent = { entry -> TrackerGameScreen(screenViewModel(entry) { TrackerGameViewModel(AppModule.provideApplication(it.companionFactory), it.providerDUpper.get() as NavigationManager, it.providerY.get() as EventDispatcher, it.providerL.get() as TrackerManager) }) }
    /** The first workout (as ServiceProvider builds view model 29). */
    val brideLix: ScreenContent = { entry -> BrideLixUi.BrideLixScreen(screenViewModel(entry) { BrideLixViewModel(AppModule.provideApplication(it.companionFactory), it.providerDUpper.get() as NavigationManager, it.providerN1.get() as NavigationHelper, it.providerXUpper.get() as WorkoutService, it.providerP1.get() as SessionNavigator) }) }
}
