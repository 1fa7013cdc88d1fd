/*
 * Holds the survey summary screen's state: the answered items, a loading flag and the button label
 * resource. The items are built once at construction from the survey holder's answers.
 * showErrorThenReset must run in a coroutine. It puts an error entry into the invite sheet host's
 * content slot, waits, moves the slot's value into floatingViewData and clears the slot. It then
 * switches the button to the retry label and ends loading.
 */
package app.routes.survey

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.invite.ui.InviteSheetHost
import app.filter.NavigationManager
import app.invite.state.InviteState
import app.repository.UserRepository
import app.survey.SurveyService
import app.survey3.SurveyHolder
import com.cynenix.android.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay

@HiltViewModel
internal class SurveySummaryViewModel @Inject constructor(
    navigationManager: NavigationManager,
    surveyService: SurveyService,
    userService: UserRepository,
    floatingViewManager: InviteSheetHost,
    surveyData: SurveyHolder,
    private val application: Application
) : ViewModel() {

    val navigationManager = navigationManager
    val surveyService = surveyService
    private val userService = userService
    private val floatingViewManager = floatingViewManager

    @JvmField val isLoading = mutableStateOf(false)
    val items: List<SurveySummaryItem>
    var buttonTextRes = R.string.button_good_to_go

    /** The names the survey's submission (app.onboarding3.OnboardingCoroutine) and the summary's actions (ViewModelAction) read. */
    @JvmField val navigator = navigationManager
    val userProfileRepository get() = userService
    val context get() = application

    init {
        // Answers are sorted by key before the keys are dropped, so keys "b" then "a" give the
        // item for "a" first; later changes to the holder are not seen.
        items = surveyData.answers
            .toList()
            .sortedBy { it.first }
            .map { it.second }
    }

    suspend fun showErrorThenReset() {
        val value = floatingViewManager.floatingViewContent
        // compareAndSet only stores the error when the slot holds null, so content already in the
        // slot is kept and is what gets moved below.
        value.compareAndSet(null, InviteState(
            R.drawable.ic_error,
            application.getString(R.string.label_survey_error),
            listOf(BadgeType),
            emptyList<Any>(),
        ))
        // The error stays in the slot for two seconds before it is moved out and the slot is
        // cleared.
        delay(2000)
        floatingViewManager.floatingViewData = value.value
        value.value = null
        buttonTextRes = R.string.button_try_again
        isLoading.value = false
    }
}
