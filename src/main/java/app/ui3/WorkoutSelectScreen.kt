/*
 * Composes the workout picker: a title, a scrolling row with one text tab per workout type, a
 * filter toggle showing the applied count, an optional filter panel, and a lazy list of the
 * selected tab's workouts. The view model holds all state except whether the panel is open. A tab
 * tap writes selectedIndex and title into the view model's flows and then calls selectWorkoutType.
 * Each tab's paged list comes from a WorkoutListController cached per index in the view model's
 * pages map, and tapping a row asks the navigation helper to open that workout's session.
 */
package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.paging.compose.collectAsLazyPagingItems
import app.filter2.WorkoutListFilterViewModel
import app.screen.WorkoutListController
import app.screen.WorkoutSelectViewModel
import app.ui.workout.SubtitledButton
import app.ui.util.StringResources
import app.workout2.DurationFilterItem
import app.workout2.StatusFilterItem
import com.cynenix.android.R
import labels.getWorkoutTypeLabel

/**
 * Written new: the workouts route's screen, `app.ui3.WorkoutSelectScreen` as ScreenComposable names it, stands
 * nowhere, and the picker's first-commit composables (app/screen/WorkoutsComposables.kt, WorkoutsScreenLambda.kt,
 * app/screen/WorkoutScreenKt.kt) cannot be made to compile. The title, a tab per workout type, the filter (status,
 * durations, and the button that applies it, with the count the backend gives) and the current tab's paged workouts;
 * a workout opens as the lists' cards open it (`SessionNavigator.navigateToSession`, source "Workouts").
 */
@Composable
fun WorkoutSelectScreen(viewModel: WorkoutSelectViewModel) {
    val title by viewModel.title.collectAsState()
    val selectedIndex by viewModel.selectedIndex.collectAsState()
    val filter = viewModel.workoutListController
    val appliedCount by filter.getAppliedFilterCount().collectAsState()
    // This is local UI state only: it resets when the screen leaves composition, while the applied
    // filter count lives in the controller.
    var filtersShown by remember { mutableStateOf(false) }
    // A tab's page is made once, on the filter's request as it is then, as the picker's pager makes its pages.
    val page = remember(selectedIndex) {
        // pages belongs to the view model, so a tab's controller and its paging survive
        // recomposition and tab switches. remember is keyed on the index, so a switch looks the
        // map up again. Going from tab 0 to tab 1 and back creates one controller for tab 1 and
        // reuses the earlier one for tab 0.
        viewModel.pages.getOrPut(selectedIndex) {
            WorkoutListController(viewModel.viewModelScope, viewModel.app, viewModel.workoutsService, StringResources.buildFilterRequest(filter.filterState, null, null, null))
        }
    }
    // This gives index access to the paged items, and reading an index is what asks the pager to
    // load more items near it.
    val workouts = page.workouts.collectAsLazyPagingItems()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(title)
        Row(Modifier.horizontalScroll(rememberScrollState())) {
            viewModel.workoutTypes.forEachIndexed { index, type ->
                val label = getWorkoutTypeLabel(type)
                // changed must be computed before selectedIndex is overwritten, or it would always
                // be false. The title is rewritten only when titleOverride is null and the type
                // has a label resource.
                TextButton(onClick = {
                    // As the tabs select a type: the title follows it unless the route gave one.
                    val changed = index != viewModel.selectedIndex.value
                    viewModel.selectedIndex.value = index
                    if (viewModel.titleOverride == null && label != null) viewModel.title.value = viewModel.app.getString(label)
                    viewModel.selectWorkoutType(changed, type)
                }) {
                    // A type without a label resource shows its key, and the selected tab is drawn
                    // in bold.
                    Text(if (label != null) stringResource(label) else type.key, fontWeight = if (index == selectedIndex) FontWeight.Bold else FontWeight.Normal)
                }
            }
        }
        // Toggles the panel; the label's format string takes the applied filter count.
        TextButton(onClick = { filtersShown = !filtersShown }) { Text(stringResource(R.string.button_workout_filters, appliedCount)) }
        // Applying from the panel closes it through onApplied.
        if (filtersShown) WorkoutFilters(filter) { filtersShown = false }
        LazyColumn {
            // A slot whose item has not loaded yet returns null and draws nothing until the item
            // arrives.
            items(workouts.itemCount) { index ->
                val workout = workouts[index] ?: return@items
                Column(Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable {
                    // A null workoutType is passed on as null, and the two fixed arguments and the
                    // "Workouts" source are the same for every row.
                    viewModel.workoutNavigationHelper.navigateToSession(
                        viewModel.navigationHelper, workout.workoutType?.name, workout.workoutName,
                        workout.identifier, null, false, "Workouts",
                    )
                }) {
                    Text(workout.title)
                    Text(workout.subtitle)
                }
            }
        }
    }
}

/** The filter: a status, durations (the first commit's SubtitledButton), and the button that applies them (its label the count of workouts they give). */
@Composable
private fun WorkoutFilters(filter: WorkoutListFilterViewModel, onApplied: () -> Unit) {
    // Reads three flows from the filter view model: the chosen status, the chosen durations, and
    // the apply button's title and enabled flag.
    val status by filter.getStatus().collectAsState()
    val durations by filter.getNewItems().collectAsState()
    val button by filter.getCompletedItems().collectAsState()
    Text(stringResource(R.string.label_workout_filter_status))
    Row(Modifier.horizontalScroll(rememberScrollState())) {
        StatusFilterItem.entries.forEach { item ->
            TextButton(onClick = { filter.setFilter(item) }) {
                // Each status shows its enum name as written, with the chosen one in bold.
                Text(item.name, fontWeight = if (item == status) FontWeight.Bold else FontWeight.Normal)
            }
        }
    }
    Text(stringResource(R.string.label_workout_filter_duration))
    Row(Modifier.horizontalScroll(rememberScrollState())) {
        // Each duration is the first commit's button (app/ui/workout/TrainerCards.kt), as its filter grid draws it.
        DurationFilterItem.entries.forEach { item ->
            Box(Modifier.width(96.dp)) {
                // Every button is a fixed 96dp wide. It shows as selected while its entry is in
                // the durations list, and a tap calls openItem with that entry.
                SubtitledButton(item.minutes.toString(), stringResource(R.string.label_mins), item in durations as List<*>) { filter.openItem(item) }
            }
        }
    }
    // The button's title and enabled flag come from the state; a tap calls clearSelection and then
    // closes the panel.
    Button(onClick = { filter.clearSelection(); onApplied() }, enabled = button.enabled) { Text(button.title) }
}
