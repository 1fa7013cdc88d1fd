/*
 * Backs a workout picker with one tab per workout type. On creation it decodes the navigation
 * params from saved state and derives the tabs, initial type, filter and title from them. It then
 * builds a WorkoutListFilterViewModel and launches two event-bus collectors in viewModelScope.
 * selectWorkoutType expands a chosen type into related types, applies them to that controller, and
 * pushes the resulting filter request to the entry in pages keyed by the current selectedIndex.
 */
package app.screen

import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.filter2.WorkoutListFilterViewModel
import com.cynenix.android.R
import app.injection2.AccountSessionManager
import app.events.EventDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import labels.getWorkoutTypeLabel
import app.filter.NavigationManager
import app.ui.util.StringResources.buildFilterRequest as createFilterRequest
import app.navigation2.WorkoutPickerParams
import app.navigation2.WorkoutTabRoute
import navigation2.NavigationHelper
import app.adapters2.WorkoutService
import util.SessionNavigator
import app.profile5.UserProfileRepository
import app.workout2.WorkoutFilter
import app.workout2.WorkoutType
import java.net.URLDecoder

/**
 * @see WorkoutSelectViewModel.selectWorkoutType
 */
public class WorkoutSelectViewModel(
    public val app: Application,
    public val navigationHelper: NavigationHelper,
    public val navigationManager: NavigationManager,
    public val workoutsService: WorkoutService,
    public val essentialsProvider: AccountSessionManager,
    public val eventBus: EventDispatcher,
    public val workoutNavigationHelper: SessionNavigator,
    public val analytics: AnalyticsTracker,
    public val userRepository: UserProfileRepository,
    savedStateHandle: SavedStateHandle,
) : AndroidViewModel(app) {

    public var hasLoaded: Boolean = false
    public var hasSelection: Boolean = false
    public val workoutsState: WorkoutPickerParams
    public val initialWorkoutType: WorkoutType?

    /**
     * Workout types that are shown in the tab bar.
     */
    public val workoutTypes: List<WorkoutType>
    public var filter: WorkoutFilter
    public val titleOverride: String?
    public val pages: LinkedHashMap<Int, WorkoutListController> = linkedMapOf()

    public val isEnabled: Boolean

    public val isPremium: Boolean

    public val isRefreshing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * -1 means no tab is selected, which is also what indexOf yields when the initial type is not
     * among the tabs.
     */
    public val selectedIndex: MutableStateFlow<Int> = MutableStateFlow(-1)

    /**
     * The title of the current workout type or the listed workout category
     */
    public val title: MutableStateFlow<String>
    public val workoutListController: WorkoutListFilterViewModel

    init {
        // The params arrive URL-encoded; a null or empty value falls back to boxing defaults.
        val stringParams = savedStateHandle.get<String>("params")

        workoutsState = if (!stringParams.isNullOrEmpty()) {
            val decoded = URLDecoder.decode(stringParams, Charsets.UTF_8.name())
            // !! throws if the codec returns null, so an undecodable params string makes ViewModel
            // creation fail.
            WorkoutTabRoute.INSTANCE.paramsCodec.decode(decoded)!!
        } else {
            WorkoutPickerParams(workoutType = "boxing")
        }

        initialWorkoutType = workoutsState.workoutType?.let { key ->
            WorkoutType.findByKey(key)
        }

        // mapNotNull drops keys that resolve to null, so the tab order is tabsToShow minus those
        // keys.
        workoutTypes = workoutsState.tabsToShow.mapNotNull { key ->
            WorkoutType.findByKey(key)
        }
        filter = workoutsState.workoutsSpec
        titleOverride = workoutsState.title
        val workoutFilter = workoutsState.workoutsSpec
        isEnabled = workoutFilter.visible
        // available is nullable, so only an explicit true marks premium, and null counts as false.
        isPremium = workoutFilter.available == true
        title = MutableStateFlow(titleOverride ?: "")

        // Initialize the controller responsible for listing workouts
        workoutListController = WorkoutListFilterViewModel(
            app,
            essentialsProvider,
            workoutsService,
            WorkoutSelectAction(this, 2),
            initialWorkoutType ?: WorkoutType.BOXING,
            userRepository,
            analytics,
            isEnabled
        )
        // For example, tabs [BOXING, KICKBOXING] with initial KICKBOXING give 1, while a null
        // initial type gives -1.
        selectedIndex.value = workoutTypes.indexOf(initialWorkoutType)

        // A title from the params always wins. Otherwise -1 shows the all-workouts title, and a
        // valid index uses that type's label; the title stays empty when no label is found.
        if (titleOverride == null) {
            if (selectedIndex.value == -1) {
                title.value = app.getString(R.string.title_all_workouts)
            } else {
                val labelRes = workoutTypes.getOrNull(selectedIndex.value)?.let { item ->
                    getWorkoutTypeLabel(item)
                }
                if (labelRes != null) {
                    title.value = app.getString(labelRes)
                }
            }
        }

        // Both collectors live until viewModelScope is cancelled; kinds 0 and 1 collect different
        // event flows.
        viewModelScope.launch(block = StateCollector(this, 0))
        viewModelScope.launch(block = StateCollector(this, 1))
    }

    public fun cancelPages() = pages.forEach { (_, workoutList) ->
        workoutList.pages?.cancel()
    }

    /**
     * Applies [selectedType] together with its related workout types to the
     * workout list filters and pushes the resulting filter request to the current page.
     */
    public fun selectWorkoutType(visible: Boolean, selectedType: WorkoutType?) {
        // For example, BOXING also selects SHADOW_BOXING, and WARMUP adds MOBILITY and RECOVERY. A
        // null type gives an empty set, which skips re-filtering.
        val selectedTypes = if (selectedType != null) {
            workoutListController.currentType = selectedType
            if (selectedType == WorkoutType.BOXING)
                setOf(WorkoutType.BOXING, WorkoutType.SHADOW_BOXING)
            else if (selectedType == WorkoutType.KICKBOXING)
                setOf(WorkoutType.KICKBOXING, WorkoutType.SHADOW_KICKBOXING)
            else if (selectedType == WorkoutType.WARMUP)
                setOf(WorkoutType.WARMUP, WorkoutType.MOBILITY, WorkoutType.RECOVERY)
            else
                setOf(selectedType)
        } else setOf()

        if (selectedTypes.isNotEmpty()) {
            // The controller's selectedType follows the current tab, not the argument, and stays
            // unchanged when selectedIndex is -1.
            val tabType = workoutTypes.getOrNull(selectedIndex.value)
            workoutListController.selectedTypes = selectedTypes.toSet()
            if (tabType != null) {
                workoutListController.selectedType = tabType
            }
            workoutListController.applyFilters()
        }

        // Built even when no type was chosen, so a null selectedType still pushes the existing
        // filter state to the current page.
        val workoutsFilterRequest = createFilterRequest(
            workoutListController.filterState,
            null,
            null,
            null
        )
        // Apply the filter request to the page of the currently selected tab
        val page = pages[selectedIndex.value]
        if (page != null) {
            page.filterButtonState.value = workoutsFilterRequest
        }

        // With visible true, every page's job is cancelled, as in cancelPages; with false, nothing
        // is cancelled.
        pages.forEach { (_, workoutList) ->
            if (visible) workoutList.pages?.cancel()
        }
    }
}
