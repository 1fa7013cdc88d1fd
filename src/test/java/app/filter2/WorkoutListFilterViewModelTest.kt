/*
 * Builds WorkoutListFilterViewModel from services taken out of the application's generated
 * component. It checks how level and status choices change the button label, the count of applied
 * filters and the request handed to the apply callback. awaitMain polls the view model's completed
 * item until its label matches, because the count of matching workouts is filled in
 * asynchronously.
 */
package app.filter2

import analytics.AnalyticsTracker
import app.adapters2.WorkoutService
import app.injection2.AccountSessionManager
import app.injection2.AppComponent
import app.injection2.BaseApplication
import app.leaderboard2.LeaderboardViewModelTest.Companion.awaitMain
import app.profile5.UserProfileRepository
import app.session.ComboLevel
import app.workout2.StatusFilterItem
import app.workout2.WorkoutType
import app.workout2.WorkoutsFilterRequest
import com.cynenix.android.app.App
import com.cynenix.android.app.WithTheStandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The workout list's filter: its view model built from the application component's services, on the backend's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class WorkoutListFilterViewModelTest : WithTheStandIns() {
    private val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
    /**
     * Records every request that the view model passes to its apply callback.
     */
    private val applied = mutableListOf<WorkoutsFilterRequest>()

    /**
     * The services come from the component's providers by their generated names and are cast;
     * BOXING is the list's workout type.
     */
    private fun viewModel() = WorkoutListFilterViewModel(
        RuntimeEnvironment.getApplication(), component.providerH0.get() as AccountSessionManager,
        component.providerXUpper.get() as WorkoutService, { applied += it }, WorkoutType.BOXING,
        component.providerKUpper.get() as UserProfileRepository, component.providerT.get() as AnalyticsTracker, false,
    )

    /**
     * Waits until the completed item's title equals label and returns that item; takeIf yields
     * null until then.
     */
    private fun awaitLabel(vm: WorkoutListFilterViewModel, label: String) =
        awaitMain { vm.getCompletedItems().value.takeIf { it.title == label } }

    @Test
    fun choosingFiltersChangesTheWorkoutListsQuery() {
        val vm = viewModel()
        // The boxing workouts that are out and visible: 101 and 102.
        assertEquals(true, awaitLabel(vm, "Show 2 workouts").enabled)

        // Choosing the beginner level narrows the two workouts to one and counts as one applied
        // filter.
        vm.setPreference(ComboLevel.BEGINNER)
        awaitLabel(vm, "Show 1 workout")
        assertEquals(1, vm.getAppliedFilterCount().value)
        vm.setFilter(StatusFilterItem.NEW_TO_YOU)
        assertEquals(2, vm.getAppliedFilterCount().value)
        // Choosing the active status again clears it.
        vm.setFilter(StatusFilterItem.NEW_TO_YOU)
        assertEquals(1, vm.getAppliedFilterCount().value)

        // clearSelection passes the current choices to the callback once: the beginner level, the
        // boxing type, and no completed status, because NEW_TO_YOU was toggled off.
        vm.clearSelection()
        val request = applied.single()
        assertEquals(listOf("beginner"), request.workoutLevels)
        assertEquals(setOf(WorkoutType.BOXING), request.workoutTypes)
        assertNull(request.isCompleted)

        // Clearing every filter counts all of them again.
        vm.refresh()
        awaitLabel(vm, "Show 2 workouts")
        assertEquals(0, vm.getAppliedFilterCount().value)
    }
}
