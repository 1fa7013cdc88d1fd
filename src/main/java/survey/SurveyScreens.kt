package survey

import androidx.lifecycle.createSavedStateHandle
import app.filter.NavigationManager
import app.injection.AppModule
import app.survey3.SurveyHolder
import app.survey4.SurveyQuestionViewModel
import app.util2.ScreenComposables
import screens.ScreenContent
import screens.screenViewModel

/**
 * The content of the survey destinations of the nav graph (app/navigation3/RouteLambda.kt kind 6).
 * Their composables are not in the build yet (their parts are still left out): they show nothing.
 */
object SurveyScreens {
    private val notYetBroughtIn: ScreenContent = {}
    val surveyIntro: ScreenContent = notYetBroughtIn
    /** One question of the survey that the holder keeps (as ServiceProvider builds view model 60). */
    val surveyQuestion: ScreenContent = { entry -> ScreenComposables.SurveyQuestionScreen(screenViewModel(entry) { SurveyQuestionViewModel(it.providerDUpper.get() as NavigationManager, it.providerI2.get() as SurveyHolder, AppModule.provideApplication(it.companionFactory), createSavedStateHandle()) }) }
    val surveySummary: ScreenContent = notYetBroughtIn
    val surveyResult: ScreenContent = notYetBroughtIn
    val pushNotificationPermission: ScreenContent = notYetBroughtIn
}
