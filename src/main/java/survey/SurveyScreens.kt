package survey

import screens.ScreenContent

/**
 * The content of the survey destinations of the nav graph (app/navigation3/RouteLambda.kt kind 6).
 * Their composables are not in the build yet (their parts are still left out): they show nothing.
 */
object SurveyScreens {
    private val notYetBroughtIn: ScreenContent = {}
    val surveyIntro: ScreenContent = notYetBroughtIn
    val surveyQuestion: ScreenContent = notYetBroughtIn
    val surveySummary: ScreenContent = notYetBroughtIn
    val surveyResult: ScreenContent = notYetBroughtIn
    val pushNotificationPermission: ScreenContent = notYetBroughtIn
}
