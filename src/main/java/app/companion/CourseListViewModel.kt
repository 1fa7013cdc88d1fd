/*
 * Turns the course service's streams into list-item states for a course list screen and sends its
 * user actions to navigation. Two coroutines started in init feed two separate lists. The first
 * holds every filtered course, shaped by its opt-in flag. The second shows enrolled courses when
 * there are any and otherwise only filtered courses not yet opted in. A third flow carries the
 * load state, which only onRetry writes; the other overrides expose these flows or build a
 * destination path for the navigation manager.
 */
package app.companion

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util5.Course
import app.util5.CourseService
import app.events.EventDispatcher
import app.filter.NavigationManager
import app.fitness.ui.CourseListItemState
import app.format.FieldFilter
import app.logging.BreadcrumbLogger
import navigation2.NavigationHelper
import app.navigation2.PathDetailsDestination
import app.navigation2.ProgramDetailsDestination
import app.navigation2.ProgramOverviewDestination
import app.workout2.IdleState
import app.workout2.LoadDone
import app.network3.ScreenUtils
import app.workout2.UiState
import app.workout.state.TextState
import app.workout.state.TextToggleState
import com.cynenix.android.R
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import workout.prefs.WorkoutTypePrefs

@OptIn(ExperimentalCoroutinesApi::class)
class CourseListViewModel(
    private val navigationHelper: NavigationHelper,
    private val navigationManager: NavigationManager,
    private val courseService: CourseService,
    private val eventBus: EventDispatcher,
    private val application: Application,
    savedStateHandle: SavedStateHandle,
    private val companionStorage: WorkoutTypePrefs
): ViewModel(), ScreenActions {


    /**
     * Starts idle, is reset to idle in onRetry and moves to done or to the error once its refresh
     * has answered.
     */
    private val courses = MutableStateFlow<UiState>(IdleState.INSTANCE)
    /**
     * Every filtered course as an item; getState returns this MutableStateFlow itself, so a caller
     * can also write to it.
     */
    private val filteredCourses = MutableStateFlow<List<Any>>(emptyList())
    /**
     * Written only by the second init coroutine and exposed through getFormState.
     */
    private val filterState = MutableStateFlow<List<Any>>(emptyList())
    private val isLoading = MutableStateFlow<Boolean>(false)
    private val logger = BreadcrumbLogger("CourseListScreenViewModel")
    init {
        // Each emission replaces the whole list, e.g. [A opted in, B not] becomes [enrolled item
        // A, explore item B]; collection lasts as long as viewModelScope.
        viewModelScope.launch {
            courseService.getFilteredCourses()
                    .map { items ->
                        items.map {
                            if (it.isOptedIn) {
                                it.toEnrolledCourseItem()
                            } else {
                                it.toExploreCourseItem()
                            }
                        }
                    }
                    .collect { filteredCourses.value = it }
        }

        viewModelScope.launch {
            // flatMapLatest drops the previous inner flow on each new enrolled list. A non-empty
            // list gives one emission from flowOf; an empty one follows the filtered courses minus
            // those with isOptedIn set. If enrolled goes from [] to [A], the filtered subscription
            // stops and only [enrolled item A] is written.
            courseService.enrolledCourses.flatMapLatest { enrolled ->
                if (enrolled.isNotEmpty()) {
                    flowOf(enrolled.toList().map {
                        it.toEnrolledCourseItem()
                    })
                } else {
                    courseService.getFilteredCourses().map { items ->
                        items.filter { !it.isOptedIn }
                                .map { it.toExploreCourseItem() }
                    }
                }
            }.collect { filterState.value = it }
        }
    }

    /**
     * Differs from toExploreCourseItem only in three arguments: TextToggleState with the opt-in
     * flag instead of TextState, false where it passes true, and nextWorkout where it passes null.
     * Progress 0.456 becomes 45 because toInt truncates, and null details become an empty string.
     */
    private fun Course.toEnrolledCourseItem() = CourseListItemState(
            id,
            null,
            title,
            FieldFilter.formatProgramDetails(
                    numberOfWeeks,
                    skillLevel,
                    minutesPerDayMin,
                    minutesPerDayMax,
                    application.resources
            ),
            details.orEmpty(),
            heroImageUrl,
            (progress * 100).toInt(),
            0,
            1,
            isOptedIn,
            TextToggleState(id, isOptedIn),
            false,
            numberOfWeeks,
            nextWorkout,
            R.string.label_explore_program,
    )
    private fun Course.toExploreCourseItem() = CourseListItemState(
            id,
            null,
            title,
            FieldFilter.formatProgramDetails(
                    numberOfWeeks,
                    skillLevel,
                    minutesPerDayMin,
                    minutesPerDayMax,
                    application.resources
            ),
            details.orEmpty(),
            heroImageUrl,
            (progress * 100).toInt(),
            0,
            1,
            isOptedIn,
            TextState(id),
            true,
            numberOfWeeks,
            null,
            R.string.label_explore_program,
    )

    /**
     * showMessage and showTitle pass false as the second path argument, while navigateTo builds
     * its path from the string alone.
     */
    override fun showMessage(msg: String) {
        navigationManager.navigate(
                ProgramDetailsDestination.buildPath(msg, false)
        )
    }

    override fun navigateTo(msg: String) {
        navigationManager.navigate(PathDetailsDestination.buildPath(msg))
    }

    override fun showTitle(msg: String) {
        navigationManager.navigate(
                ProgramOverviewDestination.buildPath(msg, false)
        )
    }

    override fun getState(): MutableStateFlow<List<Any>> {
        return filteredCourses
    }

    override fun dismiss() {
       navigationHelper.navigateBack()
    }

    /**
     * Exposes the load state under the read-only StateFlow type.
     */
    override fun getEvents(): StateFlow<UiState> {
        return courses
    }

    override fun onRetry() {
        // Resets to idle before the refresh starts, so the screen leaves any earlier state at
        // once. The refresh result reaches this flow when it answers.
        courses.value = IdleState.INSTANCE
        viewModelScope.launch {
            // fold turns both outcomes into a UiState: one branch gives LoadDone.INSTANCE, the
            // other passes its value to ScreenUtils.errorStateFrom. Overlapping retries each write
            // when they answer, so the last one to answer sets the final state.
            courses.value = courseService.refreshCourses(false).fold({ LoadDone.INSTANCE }, { ScreenUtils.errorStateFrom(it) })
        }
    }

    override fun onBack() {
        DefaultStyles.DEFAULT_MODE
        navigationManager.navigate("/courseFilterBottomSheet")
    }

    override fun getFormState(): MutableStateFlow<List<Any>> {
        return filterState
    }
}
