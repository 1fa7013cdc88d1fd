/*
 * Builds WorkoutSelectViewModel by hand from providers of the application's component, passing the
 * route parameters through a SavedStateHandle as navigation would. A PagingDataPresenter that
 * ignores events collects the view model's pagingFlow, so the test reads items through snapshot
 * and load states through loadStateFlow. The tests cover a boxing list's order, count and card
 * fields, demo mode for a tutorial list, and an error refresh while the backend is stopped. The
 * backend is started again afterwards so later tests still have one.
 */
package app.paging

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import app.adapters2.WorkoutService
import app.events.EventDispatcher
import app.filter.NavigationManager
import app.injection2.AppComponent
import app.injection2.BaseApplication
import app.leaderboard2.LeaderboardViewModelTest.Companion.awaitMain
import app.navigation2.WorkoutListParams
import app.navigation2.WorkoutListRoute
import app.workout2.WorkoutType
import app.workout2.WorkoutsFilterRequest
import backend.StandIns
import com.cynenix.android.app.App
import com.cynenix.android.app.WithTheStandIns
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation2.NavigationHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import util.SessionNavigator

/** The paged workout list, its view model built from the application component as ServiceProvider's case 77 builds it, on the backend's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class WorkoutSelectViewModelTest : WithTheStandIns() {
    /**
     * The providers below are taken from this one component, so the view model gets the same
     * instances the application uses.
     */
    private val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent

    /** The view model of the route that WorkoutListRoute.encodeParams makes (the path argument as navigation hands it on). */
    private fun viewModel(params: WorkoutListParams) = WorkoutSelectViewModel(
        RuntimeEnvironment.getApplication(), component.providerDUpper.get() as NavigationManager,
        component.providerN1.get() as NavigationHelper, component.providerXUpper.get() as WorkoutService,
        component.providerY.get() as EventDispatcher, component.providerP1.get() as SessionNavigator,
        SavedStateHandle(mapOf("params" to Uri.decode(WorkoutListRoute.encodeParams(params).removePrefix("/workoutList/")))),
    )

    /**
     * The presenter only holds the latest PagingData. collectLatest drops the previous
     * PagingData's collection when a new one arrives, and the collection runs in viewModelScope,
     * so it lives as long as the view model.
     */
    private fun present(vm: WorkoutSelectViewModel) = object : PagingDataPresenter<DetailedWorkoutItem>() {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<DetailedWorkoutItem>) {}
    }.also { presenter -> vm.viewModelScope.launch { vm.pagingFlow.collectLatest { presenter.collectFrom(it) } } }

    /**
     * Shared by both tests so the failing load below asks for the same filter as the first test.
     */
    private val boxing = WorkoutsFilterRequest(workoutTypes = setOf(WorkoutType.BOXING), releaseDateLessThan = "2026-11-30T00:00:00Z")

    @Test
    fun theWorkoutListPagesTheRoutesFilter() {
        val vm = viewModel(WorkoutListParams("Boxing", boxing))
        assertEquals("Boxing", vm.workoutTitle)
        val presenter = present(vm)
        // The block gives null while the snapshot is empty, so the result holds the first page of
        // loaded cards.
        val cards = awaitMain { presenter.snapshot().items.takeIf { it.isNotEmpty() } }
        // Cards come in the order the source pages them: 102 first, then 101.
        assertEquals(listOf(102, 101), cards.map { it.identifier })
        // The source's total count matches the two cards loaded.
        assertEquals(2, vm.pagingSource.totalCount)
        // Workout 101's card: three rounds on its badge, its level tag, and the trackers it needs.
        val basics = cards.last()
        assertEquals("3", basics.badge?.value)
        assertEquals(1, basics.items?.size)
        assertEquals(false, basics.isVisible)
    }

    @Test
    fun aTutorialListPagesTheTutorialsAndAStoppedBackendIsAnError() {
        val tutorials = viewModel(WorkoutListParams("Learn", WorkoutsFilterRequest(isTutorial = true, releaseDateLessThan = "2026-11-30T00:00:00Z")))
        // A list filtered to tutorials puts the view model in demo mode.
        assertTrue(tutorials.isDemoMode)
        val presenter = present(tutorials)
        assertEquals(201, awaitMain { presenter.snapshot().items.firstOrNull() }.identifier)

        // With the backend stopped, the next view model's first load cannot succeed.
        standIns.stop()
        try {
            val failing = present(viewModel(WorkoutListParams("Boxing", boxing)))
            // The wait ends only once the refresh load state is an error.
            awaitMain { failing.loadStateFlow.value?.refresh as? LoadState.Error }
        } finally {
            // A fresh StandIns on free ports replaces the stopped one, even when the wait fails.
            standIns = StandIns.start(0, 0)
        }
    }
}
