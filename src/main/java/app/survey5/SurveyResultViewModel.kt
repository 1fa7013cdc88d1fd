/*
 * Reads the survey-result parameters from saved state. It exposes the recommended program id as
 * resultTitle and its context through getResultMessage, and loads the matching program detail into
 * resultState in the background.
 */
package app.survey5

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filter.NavigationManager
import app.program.ProgramService
import com.cynenix.android.screen.useronboarding.survey.result.SurveyResultParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.net.URLDecoder

class SurveyResultViewModel(
    val navigationManager: NavigationManager,
    val application: Application?,
    programService: ProgramService,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val programService: ProgramService
    private val resultMessage: String?

    val resultTitle: String

    val resultState: MutableStateFlow<Any?>

    init {
        this.programService = programService
        // A missing "params" entry throws here. The string is URL-decoded as UTF-8, and the parsed
        // result must be non-null.
        val encodedParams = savedStateHandle.get<String>("params")!!
        val decodedParams = URLDecoder.decode(encodedParams, Charsets.UTF_8.name())
        val params = (SurveyResultRoute.paramsAdapter.decode(decodedParams) as SurveyResultParams?)!!
        this.resultTitle = params.recommendedProgramId
        this.resultState = MutableStateFlow(null)
        this.resultMessage = params.recommendedProgramContext
        // resultState stays null until the fetch completes, and stays null whenever getOrNull
        // yields null; resultTitle is assigned before this launch because the block reads it.
        viewModelScope.launch { resultState.value = programService.fetchProgramDetail(resultTitle).getOrNull() }
    }

    fun getResultMessage(): String? = resultMessage
}
