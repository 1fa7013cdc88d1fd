/*
 * Tests UsernameViewModel outside any screen, building it from the application component's
 * providers. Where navigation matters, a bare NavHostController is wired into the component's
 * NavigationManager. The cases cover a free name leading to a profile and the survey, a taken name
 * together with the local validation rules, and a stopped backend. Suspend calls run under
 * runBlocking. The main looper is idled afterward so that queued main-thread work settles before
 * the assertions.
 */
package signup

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.filter.NavigationManager
import app.injection2.AccountSessionManager
import app.injection2.AppComponent
import app.injection2.BaseApplication
import app.profile5.UserProfileRepository
import app.remote3.RemoteClient
import app.repository.UserRepository
import app.repository2.Auth0Manager
import app.survey.SurveyService
import app.survey3.SurveyHolder
import app.workout2.LoadDone
import backend.StandIns
import com.google.firebase.FirebaseApp
import com.cynenix.android.app.App
import com.cynenix.android.app.WithTheStandIns
import com.cynenix.android.app.DeepLinkResolver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import util.UserNameStatus

/** The user name step of sign-up, its view model built from the application component as ServiceProvider's case 65 builds it, on the backend's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class UsernameViewModelTest : WithTheStandIns() {
    private val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent

    /**
     * Each call builds a fresh view model, so every test starts from the initial state. The nine
     * dependencies come from fixed providers, and each cast throws ClassCastException if a
     * provider yields another type.
     */
    private fun viewModel() = UsernameViewModel(
        component.providerDUpper.get() as NavigationManager, component.providerIUpper.get() as UserRepository,
        component.providerCUpper.get() as Auth0Manager, component.providerKUpper.get() as UserProfileRepository,
        component.providerH0.get() as AccountSessionManager, component.providerS0.get() as DeepLinkResolver,
        component.providerWUpper.get() as RemoteClient, component.providerJ2.get() as SurveyService,
        component.providerI2.get() as SurveyHolder,
    )

    /**
     * Gives the view model a real NavController without composing anything. A set-up
     * ComponentActivity supplies the lifecycle owner and view model store, and ComposeNavigator
     * lets composable destinations join the graph. The controller is also set on the component's
     * NavigationManager, the same instance the view model receives, so the view model's navigation
     * lands in this graph.
     */
    private fun navigation(): NavHostController {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        return NavHostController(activity).apply {
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            navigatorProvider.addNavigator(ComposeNavigator())
            // The graph holds only the routes these tests touch, and it starts on the step itself.
            graph = createGraph(startDestination = "/userNameSignup") {
                composable("/userNameSignup") {}
                composable("/surveyIntro") {}
                composable("/home") {}
            }
            (component.providerDUpper.get() as NavigationManager).navController = this
        }
    }

    @Test
    fun aFreeNameMakesTheProfileAndOpensTheOnboardingSurvey() {
        // The default Firebase app, which FirebaseInitProvider (the manifest's) makes at a real start; Robolectric starts no providers.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        // navigation() must run before the submit, so that the manager already holds this
        // controller.
        val controller = navigation()
        val vm = viewModel()
        runBlocking {
            // The name must be reported free before it is submitted.
            assertTrue(vm.checkAvailability("newfighter"))
            vm.submitUserName("newfighter", null)
        }
        // Runs whatever the submit left queued on the main looper before the state is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(LoadDone.INSTANCE, vm.checkResult.value)
        assertTrue(vm.profileCreated)
        // The survey in the shared SurveyHolder is filled during the submit from the backend's
        // data, and the intro route follows.
        assertEquals("Tell us about you", (component.providerI2.get() as SurveyHolder).survey.title)
        assertEquals("/surveyIntro", controller.currentDestination?.route)
    }

    @Test
    fun aTakenNameIsRefusedAndABadNameNeverReachesTheBackend() {
        val vm = viewModel()
        // The backend reports alexr as taken. A false result also sets both the error and the
        // unavailable flag.
        assertFalse(runBlocking { vm.checkAvailability("alexr") })
        assertEquals(UserNameStatus.NOT_AVAILABLE, vm.userNameError.value)
        assertTrue(vm.nameUnavailable.value)
        // Typing in the name field: a short name keeps the flag, a valid one clears both.
        UsernameCallbacks(vm, 1).invoke("abcd")
        // The short name replaces NOT_AVAILABLE with TOO_SHORT, but the unavailable flag stays
        // raised until a valid name arrives.
        assertEquals(UserNameStatus.TOO_SHORT to true, vm.userNameError.value to vm.nameUnavailable.value)
        UsernameCallbacks(vm, 1).invoke("jab_cross-2")
        assertEquals(null to false, vm.userNameError.value to vm.nameUnavailable.value)

        // validateUserName needs no backend. Five characters is too short, 21 is too long, and a
        // space is invalid, while letters, underscore, hyphen and digits pass. Null means valid.
        assertEquals(UserNameStatus.TOO_SHORT, UsernameViewModel.validateUserName("abcd"))
        assertEquals(UserNameStatus.TOO_LONG, UsernameViewModel.validateUserName("a".repeat(21)))
        assertEquals(UserNameStatus.INVALID, UsernameViewModel.validateUserName("no spaces"))
        assertNull(UsernameViewModel.validateUserName("jab_cross-2"))
        // The empty name starts with an error: done only raises the flag, with no request made.
        val fresh = viewModel()
        // A fresh model starts with an error on its empty name, so onDoneClicked stops at the
        // flag.
        fresh.onDoneClicked()
        assertTrue(fresh.nameUnavailable.value)
        assertFalse(fresh.profileCreated)
    }

    @Test
    fun aStoppedBackendShowsTheErrorAndCreatesNoProfile() {
        val vm = viewModel()
        // Stopping makes every request fail. The finally block starts a new backend and assigns it
        // back to the base class's standIns, so later tests get a running one.
        standIns.stop()
        try {
            // No answer never reports a name as free; making the profile fails and shows the error.
            assertFalse(runBlocking { vm.checkAvailability("newfighter2") })
            assertEquals(UserNameStatus.NOT_AVAILABLE, vm.userNameError.value)
            runBlocking { vm.submitUserName("newfighter2", null) }
            // checkResult is not LoadDone, so the submit did not report success.
            assertFalse(vm.checkResult.value is LoadDone)
            assertFalse(vm.profileCreated)
        } finally {
            standIns = StandIns.start(0, 0)
        }
    }
}
