/*
 * Keeps each part of a workout filter in its own MutableStateFlow and hands those flows to the UI
 * through the ItemListController getters. Each toggle or reset changes one flow and then calls
 * applyFilters. That call copies every flow into filterState, recounts the applied filters, builds
 * a request through StringResources.buildFilterRequest and launches a CoroutineTask, cancelling
 * the previous launch if it is still active. clearSelection passes the request built from the last
 * snapshot to onFilterChanged and records an analytics event. The companion helpers read a total
 * count from the workout service and turn trainerCount into the apply button's label and enabled
 * flag.
 */
package app.filter2

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adapters2.WorkoutService
import analytics.AnalyticsTracker
import analytics.WorkoutFilterAnalyticsEvent
import app.compose5.CoroutineTask
import app.injection2.AccountSessionManager
import app.logging.BreadcrumbLogger
import app.profile5.UserProfileRepository
import app.ui.util.StringResources
import app.workout2.ContentTypeFilterItem
import app.workout2.DurationFilterItem
import app.workout2.EquipmentFilterItem
import app.workout2.StatusFilterItem
import app.workout2.SubtypeFilterItem
import app.workout2.WorkoutSubtypeFilterItem
import app.workout2.WorkoutType
import app.workout2.WorkoutsFilterRequest
import app.workout2.WorkoutsFilterSelectionState
import com.cynenix.base.model.WorkoutEquipment
import com.cynenix.base.model.WorkoutTrainer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * onFilterChanged receives the final request from clearSelection; skillsMode fixes both the
 * content type and moveOnly for every snapshot.
 */
class WorkoutListFilterViewModel(
    private val application: Application,
    essentialsProvider: AccountSessionManager,
    private val workoutsService: WorkoutService,
    private val onFilterChanged: (WorkoutsFilterRequest) -> Any?,
    internal var user: WorkoutType,
    private val userRepository: UserProfileRepository,
    private val analytics: AnalyticsTracker,
    private val skillsMode: Boolean
) : ViewModel(), ItemListController {

    /**
     * Holds this starting snapshot only until the init block calls applyFilters. Because
     * durationFilter starts empty, the listOf(FIVE) durations here are replaced by an empty list
     * at that point.
     */
    internal var filterState = WorkoutsFilterSelectionState(
        workoutCount =          0,
        status =                StatusFilterItem.ALL,
        content =               ContentTypeFilterItem.WORKOUTS,
        trainers =              emptySet(),
        durations =             listOf(DurationFilterItem.FIVE),
        workoutTypesPref =      emptySet(),
        workoutTypesRestrict =  emptySet(),
        equipment =             emptySet(),
        skills =                emptySet(),
        booleans =              false,
        showSkills =            false,
        userIds =               null,
        moveOnly =              false
    )

    /**
     * Starts as the single constructor user and goes unchanged into every snapshot.
     */
    internal var userIds: Set<WorkoutType> =          setOf(user)
    /**
     * These three lists are public and mutable, and whatever they hold when applyFilters or
     * clearSelection runs is passed to buildFilterRequest, null included.
     */
    var allWorkouts: List<Int>? =         null
    var allSubtypes: List<Int>? =  null
    var allEquipment: List<Int>? = null
    internal var currentUser: WorkoutType                   = user
    private val status =            MutableStateFlow(StatusFilterItem.ALL)
    private val trainerFilter =      MutableStateFlow<Set<WorkoutTrainer>>(emptySet())
    private val durationFilter =   MutableStateFlow<List<DurationFilterItem>>(emptyList())
    private val subtypeFilter = MutableStateFlow<Set<SubtypeFilterItem>>(emptySet())
    private val expandedState =    MutableStateFlow(false)
    private val showAdvanced =    MutableStateFlow(false)
    /**
     * A set of ints toggled by removeAt and copied into the snapshot's skills field.
     */
    private val selectedCounts =    MutableStateFlow<Set<Int>>(emptySet())
    private val workoutCount =     MutableStateFlow(0)
    /**
     * Public, so it can be written from outside; updateFilterLabel and the analytics resultCount
     * both read it.
     */
    val trainerCount =    MutableStateFlow(0)
    private val equipmentFilter =   MutableStateFlow(emptySet<EquipmentFilterItem>())
    /**
     * Looked up by formatLabel, so icons resolve only after this map has been filled.
     */
    var equipmentById: Map<String, WorkoutEquipment> = emptyMap()
    private val skillFilter = MutableStateFlow<Set<WorkoutSubtypeFilterItem>>(emptySet())
    /**
     * Decided once from skillsMode; later changes cannot switch between skills and workouts.
     */
    private val filterMode =  if (skillsMode) ContentTypeFilterItem.SKILLS else ContentTypeFilterItem.WORKOUTS
    /**
     * Keeps the latest CoroutineTask launch so the next applyFilters can cancel it.
     */
    private var workoutsJob: Job? = null
    private val selectedItems: List<WorkoutTrainer>
    private val logger = BreadcrumbLogger("WorkoutListFilterViewModel")
    private val filterButtonState =    MutableStateFlow(FilterApplyButtonState())
    /**
     * The trainer lookup falls through: the session cache first, then the JSON under KEY_TRAINERS,
     * then an empty map, which leaves no trainers to offer.
     */
    init {
        // Falls back to the trainers stored in preferences when none are cached.
        val trainersById: Map<String, WorkoutTrainer> = essentialsProvider.cachedTrainers
            ?: essentialsProvider.preferences.sharedPreferences().getString("KEY_TRAINERS", null)
                ?.let { json -> essentialsProvider.preferences.trainersAdapter.value.fromJson(json) }
                ?.associateBy { it.id.toString() }
            ?: emptyMap()
        // Only selectable trainers are offered, ordered by full name; the list
        // is fixed once built here and never refreshed.
        selectedItems = trainersById.values.filter { it.isSelectable }.sortedBy { "${it.firstName} ${it.lastName}" }

        // Starts the apply button in a non-loading state before any work is launched.
        filterButtonState.value = FilterApplyButtonState(
            isLoading = false,
        )
        // Launches the loader with mode 0, then launches it again with mode 1, then builds the
        // first snapshot and request.
        refreshWorkouts()
        viewModelScope.launch(block = ProfileAndEquipmentLoader(this, null, 1))
        applyFilters()
    }

    /**
     * The getters below return flows whose names do not match their contents; this one returns the
     * subtype preference set.
     */
    override fun getPendingCount(): StateFlow<Any> {
        return subtypeFilter
    }

    override fun getLoadingState(): StateFlow<Any> {
        return equipmentFilter
    }

    /**
     * Adds a missing duration or removes a present one. For example, [FIVE] toggled with FIVE
     * becomes []. Because it is a list, new items go to the end.
     */
    override fun openItem(duration: DurationFilterItem) {
        durationFilter.value = if (durationFilter.value.contains(duration)) durationFilter.value - duration else durationFilter.value + duration
        applyFilters()
    }

    /**
     * Despite its name, this toggles whether index i is in the set rather than removing it.
     */
    override fun removeAt(i: Int) {
        selectedCounts.value = if (selectedCounts.value.contains(i)) selectedCounts.value - i else selectedCounts.value + i
        applyFilters()
    }

    override fun getFavorites(): StateFlow<Any> {
        return skillFilter
    }

    /**
     * Choosing the active status a second time returns to ALL. Unlike the other toggles, this one
     * also relaunches the workout loader.
     */
    override fun setFilter(statusFilterItem: StatusFilterItem) {
        if (status.value != statusFilterItem) {
            status.value = statusFilterItem
        } else {
            status.value = StatusFilterItem.ALL
        }
        refreshWorkouts()
        applyFilters()
    }

    /**
     * Returns null when the id is unknown or the map has not been filled.
     */
    override fun formatLabel(equipmentId: String): String? {
        val equipment = equipmentById[equipmentId]
        return equipment?.iconUrl
    }

    override fun getCompletedItems(): StateFlow<FilterApplyButtonState> {
        return filterButtonState
    }


    override fun toggleFavorite(updatedEquipmentFilterItem: EquipmentFilterItem) {
        equipmentFilter.value = if (equipmentFilter.value.contains(updatedEquipmentFilterItem)) equipmentFilter.value - updatedEquipmentFilterItem else equipmentFilter.value + updatedEquipmentFilterItem
        applyFilters()
    }

    override fun getNewItems(): StateFlow<Any> {
        return durationFilter
    }

    override fun getSortOrder(): WorkoutType {
        return currentUser
    }

    override fun setPreference(item: SubtypeFilterItem) {
        subtypeFilter.value = if (subtypeFilter.value.contains(item)) subtypeFilter.value - item else subtypeFilter.value + item
        applyFilters()
    }

    override fun getStatus(): StateFlow<StatusFilterItem> {
        return status
    }

    fun refreshWorkouts() {
        viewModelScope.launch(block = ProfileAndEquipmentLoader(this, null, 0))
    }

    fun applyFilters() {
        // Cancels the earlier launch so that only the most recent request is left running.
        if (workoutsJob?.isActive == true) {
            workoutsJob?.cancel(null)
        }

        // Stores the previous workoutCount value, because the new count is computed only after
        // this snapshot is built.
        filterState = WorkoutsFilterSelectionState(
            workoutCount = workoutCount.value,
            status = status.value,
            content = filterMode,
            trainers = trainerFilter.value,
            durations = durationFilter.value,
            workoutTypesPref = subtypeFilter.value,
            workoutTypesRestrict = skillFilter.value,
            equipment = equipmentFilter.value,
            skills = selectedCounts.value,
            booleans = expandedState.value,
            showSkills = showAdvanced.value,
            userIds = userIds,
            moveOnly = skillsMode
        )

        // The count comes from the snapshot just built, so the flow follows the current selection.
        workoutCount.value = filterState.countAppliedFilters()

        val payload = StringResources.buildFilterRequest(
            state = filterState,
            allWorkouts = allWorkouts,
            allSubtypes = allSubtypes,
            allEquipment = allEquipment
        )

        workoutsJob = viewModelScope.launch(
            block = CoroutineTask(this, payload, null, 8)
        )
    }

    override fun getItems(): StateFlow<Boolean> {
        return showAdvanced
    }

    override fun getVisibleItems(): StateFlow<Any> {
        return selectedCounts
    }

    /**
     * Clears every selection flow and the count, then rebuilds the request. userIds and the cached
     * lists are left as they are.
     */
    override fun refresh() {
        status.value = StatusFilterItem.ALL

        trainerFilter.value = emptySet<WorkoutTrainer>()

        durationFilter.value = emptyList()

        subtypeFilter.value = emptySet<SubtypeFilterItem>()

        selectedCounts.value = emptySet<Int>()

        expandedState.value = false

        showAdvanced.value = false

        workoutCount.value = 0

        skillFilter.value = emptySet<WorkoutSubtypeFilterItem>()

        equipmentFilter.value = emptySet()

        applyFilters()
    }

    /**
     * Flips the advanced flag, then relaunches the loader and reapplies so the request includes
     * the new flag.
     */
    override fun retry() {
        showAdvanced.value = !showAdvanced.value
        refreshWorkouts()
        applyFilters()
    }

    /**
     * This is the list fixed during init: selectable trainers sorted by full name.
     */
    override fun getSelectedItems(): List<WorkoutTrainer> {
        return selectedItems
    }


    override fun onSelect(updatedWorkoutSubtypeFilterItem: WorkoutSubtypeFilterItem) {
        skillFilter.value = if (skillFilter.value.contains(updatedWorkoutSubtypeFilterItem)) skillFilter.value - updatedWorkoutSubtypeFilterItem else skillFilter.value + updatedWorkoutSubtypeFilterItem
        applyFilters()
    }

    /**
     * Builds the request from the last filterState snapshot, not from the live flows. This works
     * because every toggle calls applyFilters first.
     */
    override fun clearSelection() {
        workoutCount.value = filterState.countAppliedFilters()
        val payload = StringResources.buildFilterRequest(
            state = filterState,
            allWorkouts = allWorkouts,
            allSubtypes = allSubtypes,
            allEquipment = allEquipment
        )
        onFilterChanged(payload)
        // The analytics event takes its result count from trainerCount as it stands at this
        // moment.
        analytics.track(
            WorkoutFilterAnalyticsEvent(
                request = payload,
                trainers = selectedItems,
                resultCount = trainerCount.value
            )
        )
    }

    override fun getAppliedFilterCount(): StateFlow<Int> {
        return workoutCount
    }

    /**
     * These give other code in the module access to the repository and the service.
     */
    internal val runningTime get() = userRepository
    internal val getAll get() = workoutsService

    companion object {
        /**
         * getOrThrow rethrows a failed fetch to the caller; on success only totalCount is
         * returned.
         */
        suspend fun fetchWorkoutCount(vm: WorkoutListFilterViewModel, request: WorkoutsFilterRequest): Int {
            val response = vm.workoutsService.fetchWorkouts(request).getOrThrow()
            return response.totalCount
        }

        /**
         * With 12 workouts, the label is the show text, a space, then the plural for 12, and the
         * button is enabled. With 0, the label is only the plural and the button is disabled.
         */
        fun updateFilterLabel(vm: WorkoutListFilterViewModel) {
            val context = vm.application
            val totalWorkouts = vm.trainerCount.value
            val label = (if (totalWorkouts > 0) context.getString(com.cynenix.android.R.string.button_filter_show) + " " else "") +
                context.resources.getQuantityString(com.cynenix.android.R.plurals.label_plural_workouts, totalWorkouts, totalWorkouts)
            vm.filterButtonState.value = FilterApplyButtonState(
                title = label,
                enabled = totalWorkouts > 0
            )
        }
    }
}
