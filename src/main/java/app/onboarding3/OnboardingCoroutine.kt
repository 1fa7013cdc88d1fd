/*
 * Runs as a suspend function in a coroutine scope, and which work it does depends on the secondary
 * constructor that built it. The survey path submits the selected answers, fetches a recommended
 * program, then navigates to home and to an encoded survey-result route. The birthday path shows
 * loading, tracks a change event, and saves the date as UTC midnight. It then goes back on success
 * or shows the error.
 */
package app.onboarding3

import java.net.URLEncoder
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import analytics.ProfileUpdateAnalyticsEvent
import app.profile4.BirthdayProfileViewModel
import app.routes.survey.SurveySummaryViewModel
import app.survey5.SurveyResultRoute
import app.stats.model.UpdateUserProfileInput
import app.state.LoadingState
import app.state.errorStateOf
import com.cynenix.android.R
import com.cynenix.android.screen.useronboarding.survey.result.SurveyResultParams
import util.DateTimeUtil
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Each secondary constructor fills only its own nullable fields, so a run takes at most one path;
 * the no-argument constructor leaves all fields null and invoke does nothing.
 */
class OnboardingCoroutine() : suspend (CoroutineScope) -> Unit {

    private var viewModel: SurveySummaryViewModel? = null
    private var birthdayModel: BirthdayProfileViewModel? = null
    private var dateOfBirth: LocalDate? = null

    /** The form the survey summary's submit (app.routes.survey.ViewModelAction kind 0) launches, kind 23: it sends the answers (navigateToSurveyResult). */
    internal constructor(viewModel: SurveySummaryViewModel, completion: Continuation<*>?, kind: Int) : this() {
        this.viewModel = viewModel
    }

    /** The form the birthday's save (app.profile4.BirthdayLoader) launches, kind 27: it saves the date (saveDateOfBirth). */
    internal constructor(viewModel: BirthdayProfileViewModel, dateOfBirth: LocalDate, completion: Continuation<*>?, kind: Int) : this() {
        this.birthdayModel = viewModel
        this.dateOfBirth = dateOfBirth
    }

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel?.let { navigateToSurveyResult(it) }
        // The same constructor sets dateOfBirth together with birthdayModel, so it is non-null
        // here.
        birthdayModel?.let { saveDateOfBirth(it, dateOfBirth!!) }
    }

    internal suspend fun navigateToSurveyResult(
        viewModel: SurveySummaryViewModel
    ) {
        val surveyService = viewModel.surveyService
        val questions = viewModel.items.map {
            SurveyResponse(
                questionId = it.questionId,
                optionIds = it.selectedOptions.map { option -> option.id }
            )
        }
        // A failed submit stops before any program lookup or navigation.
        if (surveyService.submitSurveyResponses(questions).isFailure) {
            viewModel.onSubmitFailed()
            return
        }

        // getOrNull turns both a failed result and a successful null into null, so either one
        // aborts the same way.
        val programId = viewModel.userProfileRepository.fetchRecommendedProgram().getOrNull()
        if (programId == null) {
            viewModel.onSubmitFailed()
            return
        }

        val navigationManager = viewModel.navigationManager
        // This needs at least two items, because indexing fewer throws.
        val firstAnswers = viewModel.items[0].selectedOptions.joinToString(", ") { it.title }
        val secondAnswers = viewModel.items[1].selectedOptions.joinToString(", ") { it.title }
        // The context line is only shown when both answers are present
        val recommendationContext = if (firstAnswers.isEmpty() || secondAnswers.isEmpty()) {
            null
        } else {
            viewModel.context.getString(R.string.label_recommended_program_context, firstAnswers, secondAnswers)
        }
        navigationManager.navigate("/home", null)
        val params = SurveyResultParams(programId, recommendationContext)
        // The codec output is URL-encoded so that it fits into a single path segment.
        navigationManager.navigate(
            "/surveyResult/" + URLEncoder.encode(SurveyResultRoute.codec.encode(params), Charsets.UTF_8.name())
        )
    }

    suspend fun saveDateOfBirth(
        state: BirthdayProfileViewModel,
        dateOfBirth: LocalDate
    ) {
        state.loadState.value = LoadingState
        // A missing userProfile compares as different, so that case is tracked as a change.
        val isChangedDob = state.userProfile?.dateOfBirth != dateOfBirth
        if(isChangedDob) {
            state.analytics.track(ProfileUpdateAnalyticsEvent("date of birth"))        }
        val userRepository = state.userRepository
        // The date becomes the instant of its midnight in UTC, which is formatted with
        // isoDateTimeZoneFormat.
        val input = UpdateUserProfileInput(
            dateOfBirth = DateTimeUtil.isoDateTimeZoneFormat.format(
                Date.from(dateOfBirth.atStartOfDay()
                    .atZone(ZoneId.of("UTC"))
                    .toInstant())
                    .toInstant()
            )
        )
        val result = userRepository.updateProfile(input)

        // On success the loading state is left as it is and the screen goes back.
        if (result.isSuccess) {
            state.navigationManager.back(null)
        } else {
            state.loadState.value = errorStateOf(result.exceptionOrNull())
        }
    }

}
