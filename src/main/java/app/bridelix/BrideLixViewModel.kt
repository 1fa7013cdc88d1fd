package app.bridelix

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adapters2.WorkoutService
import app.filter.NavigationManager
import app.logging.BreadcrumbLogger
import navigation2.NavigationHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import app.workout2.UiState

class BrideLixViewModel(
    val application: Application,
    val navigationManager: NavigationManager,
    val navigationHelper: NavigationHelper,
    val workoutsService: WorkoutService,
    val workoutNavigationHelper: navigation2.NavigationHelper,
) : ViewModel() {
    val logger: BreadcrumbLogger = BreadcrumbLogger("BrideLixViewModel")
    val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Loading)
    var _params: Map<String, Any> = emptyMap()

    /**
     * The first workout starts loading as soon as the view model is created; the state stays
     * Loading until the service returns, and the job is cancelled with the view model.
     */
    init {
        viewModelScope.launch {
            _uiState.value = workoutsService.loadBrideLix()
        }
    }
}
