/*
 * Applies a filter request to the current tab's page and makes that page's paging source load
 * again.
 */
package app.screen

import app.workout2.WorkoutsFilterRequest

/**
 * The workout picker's action on a filter request; the code builds only kind 2, the filter's
 * `onFilterChanged`: the request that the filter applies goes to the current tab's page, which loads
 * its workouts again with it.
 */
class WorkoutSelectAction(private val viewModel: WorkoutSelectViewModel, private val kind: Int) : (WorkoutsFilterRequest) -> Unit {
    override fun invoke(request: WorkoutsFilterRequest) {
        // With no page at the selected index, the action ends without any change.
        val page = viewModel.pages[viewModel.selectedIndex.value] ?: return
        page.filterButtonState.value = request
        // The request is stored first, so the source built after invalidation reads it. A page
        // without a source is skipped.
        page.pages?.cancel()
    }
}
