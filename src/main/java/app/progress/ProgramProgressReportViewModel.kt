/*
 * Reads the report parameters passed to the screen from saved state once, during construction, and
 * publishes them as screen state. Both flows are filled before init ends, so an observer sees
 * screenState non-null and uiState already at LoadDone; this class never updates them again.
 */
package app.progress

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.workout2.IdleState
import app.workout2.LoadDone
import app.workout2.UiState
import navigation2.NavigationHelper
import app.navigation2.CompletionStatsParams
import app.navigation2.ProgramReportRoute
import java.net.URLDecoder
import kotlinx.coroutines.flow.MutableStateFlow

class ProgramProgressReportViewModel(
    val navigationHelper: NavigationHelper,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val uiState: MutableStateFlow<UiState>

    val screenState: MutableStateFlow<ProgramProgressReportScreenState?>

    init {
        // The progressReport argument must be present, or the non-null assertion throws; it is
        // URL-decoded as UTF-8 before the route codec parses it.
        val feedbackParamsStr = URLDecoder.decode(
            savedStateHandle.get<String>("progressReport")!!,
            Charsets.UTF_8.name()
        )
        // A null result, or one that is not CompletionStatsParams, throws here, so the view model
        // cannot be built from a bad argument.
        val params = ProgramReportRoute.paramsCodec.decode(feedbackParamsStr)!! as CompletionStatsParams
        uiState = MutableStateFlow(IdleState.INSTANCE)
        screenState = MutableStateFlow(null)
        // Integer division truncates: totalOutput 12345 becomes 123, and totalTime 125 becomes 2.
        screenState.value = ProgramProgressReportScreenState(
            totalCompletedWorkouts = params.totalCompletedWorkouts,
            totalOutput = params.totalOutput / 100,
            totalPunchCount = params.totalPunchCount,
            totalTime = params.totalTime / 60,
            totalCalorie = params.totalCalorie,
            statTitle = params.statTitle,
            statSubTitle = params.statSubTitle,
            programName = params.programName,
            currentBadgeUrl = params.currentBadgeUrl,
            nextLevelImage = params.nextLevelImage,
            nextLevelDescription = params.nextLevelDescription,
            nextLevelPercent = params.nextLevelPercent,
        )
        // The report is decoded: the screen leaves its loading state.
        uiState.value = LoadDone.INSTANCE
    }
}
