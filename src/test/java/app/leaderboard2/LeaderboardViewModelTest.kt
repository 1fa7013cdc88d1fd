/*
 * Builds LeaderboardViewModel from the AppComponent's providers, putting the route arguments in a
 * SavedStateHandle, and runs it against StandIns. A PagingDataPresenter collects the view model's
 * paging flow inside viewModelScope, and its snapshot shows what the list would display. Because
 * that work resumes on the main looper, results are read through awaitMain. The third test loads
 * pages from LeaderboardPageSource directly, then stops the backend to see the errors. It restarts
 * the backend in finally.
 */
package app.leaderboard2

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.paging.PagingSource
import app.adapters2.WorkoutService
import app.filter.NavigationManager
import app.injection2.AccountSessionManager
import app.injection2.AppComponent
import app.injection2.BaseApplication
import app.leaderboard.LeaderBoardItem
import backend.StandIns
import com.cynenix.android.app.App
import com.cynenix.android.app.WithTheStandIns
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A workout's leaderboard, its view model built from the application component as ServiceProvider's case 35 builds it, on the backend's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LeaderboardViewModelTest : WithTheStandIns() {
    companion object {
        /** Runs the main looper until [value] gives something (the view model's work resumes there). */
        fun <T> awaitMain(value: () -> T?): T {
            // Gives up after 15 seconds with check's IllegalStateException, "timed out".
            val end = System.currentTimeMillis() + 15_000
            while (true) {
                // Each round first runs the queued main-looper work, then asks for the value.
                // Between rounds it sleeps 20 ms so that work off the main thread can advance.
                shadowOf(Looper.getMainLooper()).idle()
                value()?.let { return it }
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(20)
            }
        }
    }

    /**
     * The component's providers yield the same objects the app injects; each is cast to the type
     * the constructor expects.
     */
    private val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent

    /**
     * Each pair becomes a SavedStateHandle entry under the route argument's key.
     */
    private fun viewModel(vararg args: Pair<String, Any?>) = LeaderboardViewModel(
        component.providerXUpper.get() as WorkoutService, component.providerH0.get() as AccountSessionManager,
        RuntimeEnvironment.getApplication(), component.providerDUpper.get() as NavigationManager, SavedStateHandle(mapOf(*args)),
    )

    /** What the screen's list shows: the pages that the view model's flow hands it. */
    private fun present(vm: LeaderboardViewModel) = object : PagingDataPresenter<LeaderBoardItem>() {
        // Nothing is drawn, so events are ignored; collectFrom alone fills the snapshot.
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<LeaderBoardItem>) {}
    }.also { presenter -> vm.viewModelScope.launch { vm.leaderboardPagingFlow.collectLatest { presenter.collectFrom(it) } } }

    @Test
    fun theLeaderboardLoadsItsEntriesAndTheWorkoutsPreview() {
        val vm = viewModel("workoutId" to 101, "userRank" to 2, "pickOpponent" to false, "opponentId" to -1)
        val presenter = present(vm)
        // takeIf returns null while the list is empty, which keeps awaitMain polling until the
        // first page is in.
        val entries = awaitMain { presenter.snapshot().items.takeIf { it.isNotEmpty() } }
        // Each user's best session on workout 101, best output first (the bot's session is no entry).
        assertEquals(listOf("samo" to 1, "alexr" to 2), entries.map { it.userName to it.rank })
        // Outputs follow the same order as the entries, best first.
        assertEquals(listOf(455.0, 412.0), entries.map { it.output })
        // The total is two, the same as the number of entries on the board.
        assertEquals(2, vm.totalCount.value)
        assertEquals("Leaderboard", vm.title)
        assertFalse(vm.hasOpponentSelected.value)

        // The preview loads apart from the list, so it is waited for on its own.
        val preview = awaitMain { vm.opponentPreview.value }
        assertEquals(101, preview.workoutId)
        assertEquals("Boxing Basics", preview.title)
        assertEquals("3", preview.time.value)
        // The stand-in's release dates are plain days, which the app's date-time parser gives as none: the trainer alone.
        assertEquals("with Coach Maya", preview.subtitle)
    }

    @Test
    fun pickingAnOpponentShowsNoPreviewAndStartsOnTheOpponent() {
        val vm = viewModel("workoutId" to 101, "userRank" to -1, "pickOpponent" to true, "opponentId" to 7)
        // In picking mode the title and the selected opponent come from the handle, with no
        // loading needed.
        assertEquals("Pick Opponent", vm.title)
        assertEquals(7, vm.opponentId2.value)
        assertTrue(vm.hasOpponentSelected.value)
        val presenter = present(vm)
        // Waits for the first page so that the null preview is checked after loading has run, and
        // not before it starts.
        awaitMain { presenter.snapshot().items.takeIf { it.isNotEmpty() } }
        assertNull(vm.opponentPreview.value)
    }

    @Test
    fun aPagePastTheEndEndsTheListAndAStoppedBackendIsAnError() = runBlocking {
        val service = component.providerXUpper.get() as WorkoutService
        var total = -1
        // The lambda receives the total count the source reports, and stays at -1 until a load
        // sets it.
        val source = LeaderboardPageSource(101, service) { total = it }
        // Keys are page indexes: page 1 skips the first 400 entries, so nothing follows it.
        val past = source.load(PagingSource.LoadParams.Refresh(1, NetworkingPageSize, false)) as PagingSource.LoadResult.Page
        // prevKey 0 points back to the first page, and a null nextKey ends the list.
        assertEquals(Triple(emptyList<LeaderBoardItem>(), 0, null), Triple(past.data, past.prevKey, past.nextKey))
        // itemsBefore is one full page, the entries skipped by page 1.
        assertEquals(NetworkingPageSize, past.itemsBefore)
        // The total is reported even when the loaded page is empty.
        assertEquals(2, total)

        // Once the backend is stopped, every load below fails.
        standIns.stop()
        try {
            // A null key loads the first page; the failure comes back as LoadResult.Error instead
            // of being thrown.
            assertTrue(source.load(PagingSource.LoadParams.Refresh(null, NetworkingPageSize, false)) is PagingSource.LoadResult.Error)
            val vm = viewModel("workoutId" to 101, "userRank" to 0, "pickOpponent" to false, "opponentId" to -1)
            val presenter = present(vm)
            // Polls until the presenter's refresh state turns into an Error, which awaitMain then
            // returns.
            awaitMain { presenter.loadStateFlow.value?.refresh as? LoadState.Error }
            assertNull(vm.opponentPreview.value)
        } finally {
            // standIns is reassigned in finally, so the class is left with a running backend even
            // when an assertion above fails.
            standIns = StandIns.start(0, 0)
        }
    }
}
