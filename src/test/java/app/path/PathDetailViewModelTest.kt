/*
 * Builds PathDetailViewModel by hand from the started application's component providers and checks
 * a full path load and two failure cases. The settle helper runs the main looper while loadState
 * is still IdleState, so each test waits for the init load before reading pathScreen. The first
 * test checks name, chapters, item kinds and the user's progress figures. The second checks that
 * an unknown id ends in the NamedOpponent state with no screen, and that a forced reload after the
 * backend stops keeps the earlier result.
 */
package app.path

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.adapters2.Tutorial
import app.environment.EnvironmentProvider
import app.events.EventDispatcher
import app.injection.AppModule
import app.injection2.AppComponent
import app.injection2.AppMediator
import app.path2.PathService
import app.profile5.UserProfileRepository
import app.session.Workout
import app.sync.ConsoleStatusChecker
import app.workout2.IdleState
import app.workout2.LoadDone
import app.workout2.NamedOpponent
import com.cynenix.android.app.App
import com.cynenix.android.app.WithTheStandIns
import com.cynenix.base.model.WorkoutPathChapter
import kotlinx.coroutines.runBlocking
import navigation2.NavigationHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import util.SessionNavigator

/** The path details' view model, built from the started application's component, loading through the GraphQL backend's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PathDetailViewModelTest : WithTheStandIns() {
    /** As ServiceProvider builds view model 45; its punch-to-start controller (binding 53) stands nowhere. */
    private fun viewModel(pathId: String): PathDetailViewModel {
        // All dependencies but the tenth argument come from the component, so the model shares the
        // app's backend and profile; the SavedStateHandle supplies the pathId under that key.
        val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        return PathDetailViewModel(
            AppModule.provideApplication(component.companionFactory), component.providerEUpper.get() as AppMediator,
            component.providerKUpper.get() as UserProfileRepository, component.providerN1.get() as NavigationHelper,
            component.providerB2.get() as PathService, component.providerY.get() as EventDispatcher,
            component.providerP1.get() as SessionNavigator, component.providerR.get() as EnvironmentProvider,
            component.providerM0.get() as ConsoleStatusChecker, null, SavedStateHandle(mapOf("pathId" to pathId))
        )
    }

    /**
     * Polls up to 500 rounds, each a 10 ms sleep and a main-looper run, for as long as loadState
     * is IdleState; later rounds do nothing. That caps the wait near five seconds. The final idle
     * flushes work the last step posted, and a load that never finishes just lets the assertions
     * fail.
     */
    private fun settle(vm: PathDetailViewModel) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(500) { if (vm.loadState.value is IdleState) { Thread.sleep(10); looper.idle() } }
        looper.idle()
    }

    @Test
    fun thePathLoadsWithItsChaptersAndTheUsersProgress() {
        val vm = viewModel("path1")
        settle(vm)
        assertTrue(vm.loadState.value is LoadDone)
        val path = vm.pathScreen.value!!
        assertEquals("Road to the Ring" to "Ten workouts to fight shape.", path.name to path.description)
        // The route's string id path1 loads a path whose numeric id is 1.
        assertEquals(1, vm.loadedPathId)
        val chapters = path.chapters.map { it as WorkoutPathChapter }
        assertEquals(listOf("Technique", "Power"), chapters.map { it.title })
        // The first chapter mixes item kinds in order: a Tutorial, then a Workout.
        assertEquals(listOf(Tutorial::class, Workout::class), chapters[0].workouts.map { it::class })
        assertEquals(listOf("How to Jab", "Boxing Basics"), chapters[0].workouts.map { it.title })
        // Progress, totals and completion are the signed-in user's: two of the four items are done.
        assertEquals(listOf(50, 6, 1460), listOf(path.userProgress, path.userTotalRounds, path.userTotalPunches))
        // One item in each chapter is done, and neither chapter counts as complete, so partial
        // progress does not complete a chapter.
        assertEquals(listOf(listOf(false, true), listOf(true, false)), chapters.map { c -> c.workouts.map { it.isCompleted } })
        assertEquals(listOf(false, false), chapters.map { it.isCompleted })
    }

    @Test
    fun anUnknownPathShowsTheErrorAndAFailedRefreshKeepsTheLoadedPath() {
        val missing = viewModel("no-such-path")
        settle(missing)
        // A failed load leaves pathScreen null and loadState in NamedOpponent.
        assertTrue(missing.loadState.value is NamedOpponent)
        assertNull(missing.pathScreen.value)

        val vm = viewModel("path1")
        settle(vm)
        // Stopping the served backend makes the next forced reload fail; runBlocking waits for
        // load(true) to return before the checks.
        standIns.backend.stop()
        runBlocking { vm.load(true) }
        // The failed refresh keeps loadState at LoadDone and the path already on screen.
        assertTrue(vm.loadState.value is LoadDone)
        assertEquals("Road to the Ring", vm.pathScreen.value!!.name)
    }
}
