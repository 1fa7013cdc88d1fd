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
import app.workout2.UiStateLoading
import app.session.Workout
import util.SessionNavigator

class BrideLixViewModel(
    val application: Application,
    val navigationManager: NavigationManager,
    val navigationHelper: NavigationHelper,
    val workoutsService: WorkoutService,
    val workoutNavigationHelper: SessionNavigator,
) : ViewModel() {
    val logger: BreadcrumbLogger = BreadcrumbLogger("BrideLixViewModel")
    val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiStateLoading.INSTANCE)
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

    /** Close: back to the onboarding dashboard (app/bridelix/DashboardLauncher.java kind 0, out). */
    fun onCloseClick() = navigationManager.navigate("/onboardingDashboard")

    /** A failed load's dismissal loads again (DashboardLauncher's other kind, the merged load, out). */
    fun onErrorDismiss() {
        _uiState.value = UiStateLoading.INSTANCE
        viewModelScope.launch { _uiState.value = workoutsService.loadBrideLix() }
    }

    /** A workout opens its details, as the other workout lists open theirs. */
    fun onTrackerClick(workout: Workout) = workoutNavigationHelper.navigateToSession(
        navigationHelper, workout.videoUrl, workout.getTitle(), workout.identifier, null, false, "FirstWorkout",
    )
}
