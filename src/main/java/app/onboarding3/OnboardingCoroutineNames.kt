/*
 * Gives the survey submission the names it calls the survey and user services by. Each one
 * forwards to a member, and lists are copied into new ArrayLists because those members take
 * ArrayList.
 */
package app.onboarding3

import app.repository.UserRepository
import app.routes.survey.SurveySummaryViewModel
import app.survey.SurveyService

/*
 * The names OnboardingCoroutine's survey submission gives what the build holds under others: an answer to send
 * (app.survey.SurveyResponse, its chosen options' ids), the service's send of a list of them, a failed send (the
 * summary's error, then its retry label), and the user's recommended program (the onboarding program id that the
 * backend keeps on the user's profile).
 */
internal fun SurveyResponse(questionId: String, optionIds: List<String>) = app.survey.SurveyResponse(questionId, ArrayList(optionIds))

/**
 * The inner call resolves to the service's own member, because members win over extensions, so
 * this does not call itself.
 */
internal suspend fun SurveyService.submitSurveyResponses(responses: List<app.survey.SurveyResponse>) = submitSurveyResponses(ArrayList(responses))

internal suspend fun SurveySummaryViewModel.onSubmitFailed() = showErrorThenReset()

/**
 * Returns the onboarding program id from the user repository.
 */
internal suspend fun UserRepository.fetchRecommendedProgram() = getOnboardingProgramId()
