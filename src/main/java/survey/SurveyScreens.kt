package survey

import androidx.lifecycle.createSavedStateHandle
import app.filter.NavigationManager
import app.injection.AppModule
import app.survey3.SurveyHolder
import app.survey4.SurveyQuestionViewModel
import app.invite.ui.InviteSheetHost
import app.program.ProgramService
import app.repository.UserRepository
import app.routes.survey.SurveySummaryViewModel
import app.screens.survey.OnboardingViewModel
import app.survey.SurveyService
import app.survey5.SurveyResultViewModel
import screens.SurveyResultContent
import unnamed.OnboardingScreens
import app.permissions.NotificationPermissionViewModel
import app.workflow.YourPairedRegistrationWorkflow
import workout.prefs.WorkoutTypePrefs
import app.util2.ScreenComposables
import screens.ScreenContent
import screens.screenViewModel

/**
 * The content of the survey destinations of the nav graph (app/navigation3/RouteLambda.kt kind 6).
 * Each opens its screen.
 */
object SurveyScreens {
    /** The survey's intro (as ServiceProvider builds view model 59, its SurveyOnboardingViewModel). */
    val surveyIntro: ScreenContent = { entry -> OnboardingScreens.OnboardingScreen(screenViewModel(entry) { OnboardingViewModel(it.providerDUpper.get() as NavigationManager, it.providerI2.get() as SurveyHolder) }) }
    /** One question of the survey that the holder keeps (as ServiceProvider builds view model 60). */
    val surveyQuestion: ScreenContent = { entry -> ScreenComposables.SurveyQuestionScreen(screenViewModel(entry) { SurveyQuestionViewModel(it.providerDUpper.get() as NavigationManager, it.providerI2.get() as SurveyHolder, AppModule.provideApplication(it.companionFactory), createSavedStateHandle()) }) }
    /** The answers given (as ServiceProvider builds view model 62). */
    val surveySummary: ScreenContent = { entry -> ScreenComposables.SummaryScreen(screenViewModel(entry) { SurveySummaryViewModel(it.providerDUpper.get() as NavigationManager, it.providerJ2.get() as SurveyService, it.providerIUpper.get() as UserRepository, it.providerI0.get() as InviteSheetHost, it.providerI2.get() as SurveyHolder, AppModule.provideApplication(it.companionFactory)) }) }
    /** The recommended program (as ServiceProvider builds view model 61). */
    val surveyResult: ScreenContent = { entry -> SurveyResultContent.SurveyResultScreen(screenViewModel(entry) { SurveyResultViewModel(it.providerDUpper.get() as NavigationManager, AppModule.provideApplication(it.companionFactory), it.providerE2.get() as ProgramService, createSavedStateHandle()) }) }
    /** The push notification permission (as ServiceProvider builds view model 39). */
    val pushNotificationPermission: ScreenContent = { entry -> YourPairedRegistrationWorkflow.PermissionScaffold(screenViewModel(entry) { NotificationPermissionViewModel(it.providerDUpper.get() as NavigationManager, it.providerU.get() as WorkoutTypePrefs) }) }
}
