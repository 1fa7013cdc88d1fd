/*
 * Backs the program overview screen. It reads the program id and the deeplink flag from saved
 * state, keeps screen state in state flows, and starts loading the program as soon as it is
 * constructed. loadProgram, optInProgram and ProgramOverviewCallback all act on its internal
 * fields.
 */
package app.program.ui

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.environment.EnvironmentProvider
import app.filter.NavigationManager
import app.logging.BreadcrumbLogger
import app.navigation2.ProgramOverviewDestination
import app.network.bandwidth.ConsoleService
import app.program.ProgramService
import app.workout2.IdleState
import app.workout2.LoadDone
import app.workout2.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import navigation2.NavigationHelper

class ProgramOverviewScreenViewModel(
    app: Application,
    internal val navigationManager: NavigationManager,
    internal val navigationHelper: NavigationHelper,
    internal val programService: ProgramService,
    environmentProvider: EnvironmentProvider,
    internal val consoleService: ConsoleService,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Both keys must be present in saved state, because the !! makes construction throw
     * NullPointerException otherwise.
     */
    internal val programId: String = savedStateHandle.get<String>("programId")!!
    internal val fromDeeplink: Boolean = savedStateHandle.get<Boolean>("fromDeeplink")!!
    /**
     * init replaces this LoadDone with IdleState straight away, so the screen stays idle until
     * loadProgram reports LoadDone or an error.
     */
    internal val uiState = MutableStateFlow<UiState>(LoadDone.INSTANCE)
    internal val programState = MutableStateFlow<ProgramOverviewScreenState?>(null)
    internal val showDialog = MutableStateFlow(false)
    internal val isRefreshing = MutableStateFlow(false)
    internal val isEnrolled = MutableStateFlow(false)
    internal val isLoading = MutableStateFlow(false)
    internal val logger = BreadcrumbLogger("ProgramOverviewScreenViewModel")
    /**
     * These hold null and false until a fetch succeeds. The callback passes programIdentifier into
     * navigation and branches on scheduleAvailable.
     */
    internal var programIdentifier: Int? = null
    internal var scheduleAvailable: Boolean = false
    init {
        val dest = ProgramOverviewDestination
        uiState.value = IdleState.INSTANCE
        viewModelScope.launch { loadProgram() }
    }
}
