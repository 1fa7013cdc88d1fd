/*
 * Backs one survey question screen. The init block decodes the route's "params" argument, looks up
 * the question in the shared survey holder and prepares a 1-based order label. The screen gathers
 * chosen options in answers. goToNextQuestion then writes them into the holder and navigates to
 * the next question or, after the last one, to the summary.
 */
package app.survey4

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.filter.NavigationManager
import app.survey2.SurveyQuestion
import app.survey3.SurveyHolder
import app.routes.survey.SurveySummaryItem
import com.cynenix.android.R
import java.net.URLDecoder
import androidx.compose.runtime.snapshots.SnapshotStateList as n_2

class SurveyQuestionViewModel(
    val navigationManager: NavigationManager,
    val surveyData: SurveyHolder,
    application: Application,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val questionIndex: Int
    val questionCount: Int
    /**
     * Options picked on this screen; it is a snapshot list, so Compose readers see changes, and it
     * is copied with toList when the question is finished.
     */
    val answers = n_2<app.survey2.SurveyOption>()
    val currentQuestion: SurveyQuestion
    val orderLabel: String
    val hasPreviousQuestion: Boolean
    val isSubmitting = androidx.compose.runtime.mutableStateOf(false)

    init {
        // The stored argument is URL-decoded before being decoded into params. A missing "params"
        // entry or a null decode result throws IllegalStateException, so the screen cannot start
        // without it.
        val params = SurveyQuestionDestination.encoder.decode(
            URLDecoder.decode(
                checkNotNull(savedStateHandle.get<String>("params")),
                Charsets.UTF_8.name()
            )
        ) as SurveyQuestionParams?
        checkNotNull(params)
        questionIndex = params.questionIndex
        // The count comes from the holder, not params.totalQuestionCount, and
        // questions[questionIndex] throws if the index lies outside the list.
        questionCount = surveyData.survey.questions.size
        currentQuestion = surveyData.survey.questions[questionIndex]
        // Shown 1-based: index 2 of 5 questions fills the label with 3 and 5.
        orderLabel = application.getString(
            R.string.label_survey_question_order,
            questionIndex + 1,
            questionCount
        )
        hasPreviousQuestion = (questionIndex != 0)
    }

    fun goToNextQuestion() {
        // The chosen options go into the holder, under the question's index, where the summary reads them.
        surveyData.answers[questionIndex] = SurveySummaryItem(currentQuestion.id, currentQuestion.title, answers.toList())
        // The next question's id is read from the survey and the count is refilled from the
        // holder; with 5 questions, index 4 leads to the summary instead.
        val nextIndex = questionIndex + 1
        if (nextIndex < questionCount) {
            navigationManager.navigate(
                SurveyQuestionDestination.createRoute(
                    SurveyQuestionParams(
                        questionId = surveyData.survey.questions[nextIndex].id,
                        questionIndex = nextIndex,
                        totalQuestionCount = questionCount,
                    )
                )
            )
        } else {
            navigationManager.navigate("/surveySummary")
        }
    }
}
