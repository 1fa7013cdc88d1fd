/*
 * Builds ProfileScreenViewModel from the started application's component providers and checks its
 * badge list and its navigation. The first test waits for badgeItems to fill from the backend and
 * expects a single earned badge. The second attaches a NavHostController with just the routes the
 * model navigates to. It then clicks badges of several types and opens the achievements list,
 * reading the route and arguments after each main-looper run.
 */
package app.profile2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import analytics.AnalyticsTracker
import app.events.EventDispatcher
import app.filter.NavigationManager
import app.injection.AppModule
import app.injection2.AppComponent
import app.injection2.Singleton
import app.model.badge.Badge
import app.repository.UserRepository
import app.sync.ConsoleStatusChecker
import app.workout2.AchievementType
import com.cynenix.android.app.App
import com.cynenix.android.app.WithTheStandIns
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The profile's view model, built from the started application's component, loading its badges through the GraphQL backend's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ProfileScreenViewModelTest : WithTheStandIns() {
    /** Built from the component's providers as ServiceProvider builds the other screens' view models; the badge calls are UserRepository's. */
    private fun viewModel(): ProfileScreenViewModel {
        val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        // The same UserRepository instance fills two constructor slots.
        val users = component.providerIUpper.get() as UserRepository
        return ProfileScreenViewModel(
            AppModule.provideApplication(component.companionFactory), component.providerDUpper.get() as NavigationManager,
            component.providerY.get() as EventDispatcher, users, users, component.providerM0.get() as ConsoleStatusChecker,
            component.providerT.get() as AnalyticsTracker, Singleton.INSTANCE, SavedStateHandle(mapOf("tabIndex" to "1"))
        )
    }

    /**
     * Polls up to 500 rounds of a 10 ms sleep and a main-looper run until done() holds, about five
     * seconds at most, then idles once more.
     */
    private fun settle(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(500) { if (!done()) { Thread.sleep(10); looper.idle() } }
        looper.idle()
    }

    private fun navigation(vm: ProfileScreenViewModel): NavHostController {
        // A real ComponentActivity lends its lifecycle and view-model store to the controller.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        return NavHostController(activity).apply {
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            navigatorProvider.addNavigator(ComposeNavigator())
            // Only the start entry and the three patterns the model's actions lead to are
            // declared; navigating to any other route would throw.
            graph = createGraph(startDestination = "/start") {
                composable("/start") {}
                composable("/pathDetails/{pathId}?version={version}") {}
                composable("/programDetail/{programId}?previewing={previewing}") {}
                composable("/allAchievements?earned={earned}") {}
            }
            // The model navigates through its own navigationManager, so that manager is pointed at
            // this controller.
            vm.navigationManager.navController = this
        }
    }

    /**
     * The id doubles as the second field; every other field is empty, null, false or zero.
     */
    private fun badge(id: String, type: AchievementType) =
        Badge(id, id, type, "", "", null, null, null, null, null, false, 0)

    @Test
    fun theProfileShowsTheUsersEarnedBadges() {
        val vm = viewModel()
        // Waits until at least one badge has arrived, then reads the list as a whole.
        settle { vm.badgeItems.value.isNotEmpty() }
        // The earned punch badge; the unearned workout one and the badges of paths, programs and challenges with no earned level stay out.
        assertEquals(listOf("1,000 Punches" to AchievementType.PUNCH), vm.badgeItems.value.map { it.name to it.type })
        assertEquals(true, vm.badgeItems.value.single().isEarned)
    }

    @Test
    fun aBadgeOpensItsProgramOrPathAndTheAchievementsOpenFiltered() {
        val vm = viewModel()
        val controller = navigation(vm)
        // Gives the current entry's route pattern and its arguments.
        fun route() = controller.currentBackStackEntry!!.let { it.destination.route to it.arguments }

        vm.onBadgeClicked(badge("p1", AchievementType.PROGRAMS))
        shadowOf(Looper.getMainLooper()).idle()
        // A PROGRAMS badge opens the program detail with its id as programId.
        assertEquals("p1", route().second!!.getString("programId"))
        vm.onBadgeClicked(badge("path1", AchievementType.PATH))
        shadowOf(Looper.getMainLooper()).idle()
        // A PATH badge opens the path detail with its id as pathId.
        assertEquals("path1", route().second!!.getString("pathId"))
        // Other badges open nothing.
        vm.onBadgeClicked(badge("a1", AchievementType.PUNCH))
        shadowOf(Looper.getMainLooper()).idle()
        // The punch badge changed nothing: the path detail from the previous click is still on
        // top.
        assertEquals("/pathDetails/{pathId}?version={version}", route().first)

        vm.openAchievements(true)
        shadowOf(Looper.getMainLooper()).idle()
        // openAchievements(true) passes earned as the string "true".
        assertEquals("/allAchievements?earned={earned}" to "true", route().first to route().second!!.getString("earned"))
    }
}
