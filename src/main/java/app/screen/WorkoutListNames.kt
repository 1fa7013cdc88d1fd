package app.screen

import app.filter2.WorkoutListFilterViewModel
import app.paging.WorkoutPagingSource
import app.workout2.WorkoutType

/**
 * The workout picker's names for what other files hold. A tab's page of workouts is [WorkoutViewModel]
 * (app/screen/WorkoutViewModel.kt): its filter request and the paging source that loads it.
 */
typealias WorkoutListController = WorkoutViewModel

/** The page's filter request; a new one applies once its [pages] are cancelled. */
val WorkoutListController.filterButtonState get() = filter

/** The paging source that loads the page's workouts now. */
val WorkoutListController.pages get() = pagingSource

/** Cancelling a page's source invalidates it: the pager makes a new one, on the page's filter request as it is then. */
fun WorkoutPagingSource.cancel() = invalidate()

/** The filter's type: the current tab's, which the filter reads back ([WorkoutListFilterViewModel.getSortOrder]). */
var WorkoutListFilterViewModel.currentType: WorkoutType
    get() = currentUser
    set(value) { currentUser = value }

/** The types the filter's requests ask for. */
var WorkoutListFilterViewModel.selectedTypes: Set<WorkoutType>
    get() = userIds
    set(value) { userIds = value }

/** The tab's type, which the filter was made with. */
var WorkoutListFilterViewModel.selectedType: WorkoutType
    get() = user
    set(value) { user = value }
