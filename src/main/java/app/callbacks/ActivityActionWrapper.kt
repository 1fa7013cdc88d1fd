/*
 * Runs one of several actions on an ActivityViewModel, chosen by the integer kind, each time the
 * wrapper is invoked with no arguments. The target is typed as the base class, but every branch
 * casts it to ActivityViewModel, so any other subtype fails with a ClassCastException. The
 * month-changing branches call loadMonth and then read selectedMonth again, so whether the
 * selected day is cleared depends on the state loadMonth leaves behind. The expansion toggles
 * replace the whole loadState value instead of changing it in place.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import app.activity.ActivityLifetimeStatsState
import app.activity.ActivityViewModel
import app.activity.ActivityViewModelBase
import app.workout2.AsyncUiStateData
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.launch

// Each kind is a separate action on the activity screen's view model.
class ActivityActionWrapper(
    @JvmField val target: ActivityViewModelBase,
    @JvmField val kind: Int
) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            0 -> {
                val vm = target as ActivityViewModel
                run { vm.isLoading.value = false }
            }
            1 -> {
                val vm = target as ActivityViewModel
                run { vm.isLoading.value = true }
            }
            2 -> {
                val vm = target as ActivityViewModel
                run {
                    // Stepping back has no lower bound, and the selected day is cleared every
                    // time.
                    val prevMonth = vm.selectedMonth.value.date.minusMonths(1)
                    vm.loadMonth(prevMonth, false)
                    vm.clearSelectedDay()
                }
            }
            3 -> {
                val vm = target as ActivityViewModel
                run {
                    val selectedMonthState = vm.selectedMonth
                    val currentMonth = selectedMonthState.value.date
                    // This is the first day of the current month in the system default zone, so
                    // any day of a month maps to the 1st of that month.
                    val currentMonthToUse = LocalDate.now().withDayOfMonth(1)
                    // Moving forward only happens while the shown month is before the current one,
                    // so it never goes past the current month. From the current month it falls
                    // through and only clears the day.
                    if (currentMonth < currentMonthToUse) {
                        val nextMonth = currentMonth.plusMonths(1)
                        vm.loadMonth(nextMonth, false)
                        // The selected day is kept only when the step reached the current month
                        // and that month's summary is already loaded. Otherwise the day is
                        // cleared.
                        if (selectedMonthState.value.date == currentMonthToUse && selectedMonthState.value.sessionsSummary.value != null) {
                            return@run
                        }
                    }
                    vm.clearSelectedDay()
                }
            }
            4 -> {
                val vm = target as ActivityViewModel
                run {
                    val selectedMonthState = vm.selectedMonth
                    val currentMonth = selectedMonthState.value.date
                    val currentMonthToUse = LocalDate.now().withDayOfMonth(1)
                    // This does nothing when the current month is already shown. Otherwise the day
                    // is cleared only if the loaded month has no summary yet.
                    if (currentMonth != currentMonthToUse) {
                        vm.loadMonth(currentMonthToUse, false)
                        if (selectedMonthState.value.sessionsSummary.value == null) {
                            vm.clearSelectedDay()
                        }
                    }
                }
            }
            5 -> {
                val vm = target as ActivityViewModel
                run {
                    val state = vm.loadState
                    // Loading and error states are left alone, so toggling only works once data is
                    // present.
                    if (state.value is AsyncUiStateData<*>) {
                        val current = state.value as AsyncUiStateData<ActivityLifetimeStatsState>
                        // Only outputExpanded is flipped and strikesExpanded is copied over. A new
                        // AsyncUiStateData is assigned so that observers of loadState see a
                        // change.
                        val newState = ActivityLifetimeStatsState(!current.data.outputExpanded, current.data.strikesExpanded)
                        state.value = AsyncUiStateData(newState)
                    }
                }
            }
            6 -> {
                val vm = target as ActivityViewModel
                run {
                    val state = vm.loadState
                    if (state.value is AsyncUiStateData<*>) {
                        val current = state.value as AsyncUiStateData<ActivityLifetimeStatsState>
                        // This is the mirror of kind 5: strikesExpanded is flipped while
                        // outputExpanded is kept.
                        val newState = ActivityLifetimeStatsState(current.data.outputExpanded, !current.data.strikesExpanded)
                        state.value = AsyncUiStateData(newState)
                    }
                }
            }
            7 -> {
                val vm = target as ActivityViewModel
                run {
                    val selectedDate = vm.selectedMonth.value.date
                    // The selected month's date is sent as epoch seconds of its local midnight,
                    // truncated to Int. In a UTC zone, the day after the epoch gives 86400.
                    vm.navigationManager.navigate(
                        "/completedWorkouts?date=" + selectedDate.atStartOfDay()
                            .atZone(ZoneId.systemDefault()).toInstant().epochSecond.toInt()
                    )
                }
            }
            else -> {
                val vm = target as ActivityViewModel
                run {
                    // Every kind outside 0 to 7 lands here. The refresh runs in viewModelScope, so
                    // it is cancelled when the view model is cleared.
                    vm.viewModelScope.launch { vm.refreshSessions(false) }
                }
            }
        }
    }
}
