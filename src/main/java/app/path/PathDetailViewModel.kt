/*
 * Loads one workout path, chosen by the pathId navigation argument, and exposes the path, its load
 * state and a busy flag as state flows. Construction starts the first load in viewModelScope. The
 * screen therefore starts at IdleState and moves to LoadDone or to an error state.
 */
package app.path

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.environment.EnvironmentProvider
import app.events.EventDispatcher
import app.injection2.AppMediator
import app.logging.BreadcrumbLogger
import app.network3.ScreenUtils
import app.path2.PathService
import app.profile5.UserProfileRepository
import app.sync.ConsoleStatusChecker
import app.workout2.IdleState
import app.workout2.LoadDone
import app.workout2.UiState
import com.cynenix.base.model.WorkoutPath
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import navigation2.NavigationHelper
import util.SessionNavigator

/**
 * The path details screen's view model (route /pathDetails/{pathId}), written new: ServiceProvider's
 * case 45 builds it with these arguments, and StatefulSuspendLambda's kind 4 is its load, but no file
 * holds the class. It loads the path of its `pathId` argument through the path service when it is made.
 * [punchToStartController] is the console's punch-to-start controller, whose class stands nowhere.
 */
class PathDetailViewModel(
    internal val context: Application,
    internal val appMediator: AppMediator,
    internal val userProfileRepository: UserProfileRepository,
    internal val navigationHelper: NavigationHelper,
    internal val pathService: PathService,
    internal val eventDispatcher: EventDispatcher,
    internal val sessionNavigator: SessionNavigator,
    internal val environmentProvider: EnvironmentProvider,
    internal val consoleStatusChecker: ConsoleStatusChecker,
    internal val punchToStartController: Any?,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    internal val logger = BreadcrumbLogger("PathDetailViewModel")
    /**
     * The !! makes a missing pathId argument fail at construction with a NullPointerException.
     */
    internal val pathId: String = savedStateHandle.get<String>("pathId")!!
    /** IdleState while the first load runs, then LoadDone, or the error state of a failed load. */
    internal val loadState = MutableStateFlow<UiState>(IdleState.INSTANCE)
    internal val isLoading = MutableStateFlow(false)
    internal val pathScreen = MutableStateFlow<WorkoutPath?>(null)
    /**
     * Holds the numeric id of the last path that loaded, set together with pathScreen; pathId, by
     * contrast, is the route's string.
     */
    internal var loadedPathId: Int? = null

    init {
        // The first load passes bypass false, so a failure replaces IdleState with an error state.
        viewModelScope.launch { load(false) }
    }

    /**
     * Loads the path (StatefulSuspendLambda kind 4). A refresh ([bypass]) that fails keeps the path
     * that is shown and its state.
     */
    internal suspend fun load(bypass: Boolean) {
        // isLoading covers every call, first load or refresh, and the finally block clears it on
        // every outcome, including a thrown exception.
        isLoading.value = true
        try {
            val result = pathService.getPath(pathId)
            // This branch runs only on success, so getOrThrow cannot throw here.
            if (result.isSuccess) {
                val path = result.getOrThrow()
                loadedPathId = path.id
                pathScreen.value = path
                loadState.value = LoadDone.INSTANCE
            } else if (!bypass) {
                loadState.value = ScreenUtils.errorStateFrom(result.exceptionOrNull())
            }
        } catch (exception: Exception) {
            // Exceptions that getPath throws are always logged, but only a non-bypass load turns
            // them into an error state.
            logger.reportException(exception)
            if (!bypass) loadState.value = ScreenUtils.errorStateFrom(exception)
        } finally {
            isLoading.value = false
        }
    }
}
