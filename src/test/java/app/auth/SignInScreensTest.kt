/*
 * Exercises the sign-in flow's view models with the real AppComponent, taking each dependency from
 * its providers. Navigation goes through a NavigationManager whose NavHostController carries a
 * graph of empty composables for every route the flows reach. Tests call the view models' handlers
 * through the callback classes, each picked by an int, then poll the main looper with until and
 * assert on the current route and the view models' state flows. View models that read route
 * arguments are built with onTheScreen, so their SavedStateHandle holds the current back-stack
 * entry's arguments.
 */
package app.auth

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.navigation.navArgument
import app.email.ActionCallback
import app.email.EmailViewModel
import app.email.ResetPasswordAction
import app.filter.NavigationManager
import app.injection2.AccountSessionManager
import app.injection2.AppComponent
import app.adapters2.ModuleHolder
import app.adapters2.MultiAdapter
import app.util3.WindowInsetsHelper
import appmodule.AppModule
import config.ProviderSettings
import remote.MtuSplitter
import settings.SettingsKey
import app.remote3.RemoteClient
import app.repository.UserRepository
import app.repository2.Auth0Manager
import app.session.CollectionUtils
import app.signup.PasswordAction
import app.signup.UsernameInputCallbacks
import app.signup.UsernameSignupViewModel
import app.webview.WebViewModel
import app.webview.WebViewRoute
import app.welcome.WelcomeViewModel
import app.workout2.LoadDone
import app.workout2.NamedOpponent
import auth.AuthRepository
import backend.StandIns
import com.cynenix.android.app.App
import com.google.firebase.FirebaseApp
import com.cynenix.android.app.DeepLinkResolver
import mediaargs.MediaArgumentLambdas
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import util.EmailError
import app.survey.Survey
import app.survey2.SurveyQuestion
import app.survey3.SurveyHolder
import app.survey4.SurveyIndexedAction
import app.survey4.SurveyQuestionDestination
import app.survey4.SurveyQuestionParams
import app.survey4.SurveyQuestionViewModel

/**
 * The welcome, e-mail login, password and password reset screens' view models, built as the application component
 * builds them (ServiceProvider's cases 72, 27, 44, 54, 70), against the stand-ins of the sign-in tenant and the
 * backend (stubs/backend), on the screens' routes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SignInScreensTest {
    /**
     * Sets the two system properties once, before any test in the class runs and ahead of the
     * application and component the tests build.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun setTheErrorReportingKey() {
            System.setProperty("cynenix.prod.bugsnagApiKey", "0123456789abcdef0123456789abcdef")
            System.setProperty("cynenix.prod.analyticsWriteKey", "local")
        }
    }

    /**
     * Started before the component below is built; stop() ends it after each test.
     */
    private val standIns = StandIns.start(0, 0)

    private val app = RuntimeEnvironment.getApplication().also {
        // The default Firebase app, which FirebaseInitProvider (the manifest's) makes at a real start; Robolectric starts no
        // providers. The login's account step (AccountSessionManager.identifyUser) asks Firebase Messaging for its token.
        if (FirebaseApp.getApps(it).isEmpty()) FirebaseApp.initializeApp(it)
    }

    @After
    fun stop() {
        // Clears the global Koin context so it does not carry over into the next test.
        stopKoin()
        standIns.stop()
    }
    /** The application component, made as BaseApplication makes it, now that the settings point at the stand-ins (the application's own read them at its start). */
    private val component = AppComponent(
        MultiAdapter(0), AppModule(app), ModuleHolder(), ModuleHolder(), SettingsKey(), MtuSplitter(), ModuleHolder(),
        ProviderSettings(), MultiAdapter(0), WindowInsetsHelper(), ModuleHolder(), ModuleHolder(), MultiAdapter(0),
    )
    /**
     * The component's navigation manager, given a controller on a freshly set-up activity. The
     * graph starts at /welcome, and every route is an empty composable because only navigation
     * state is checked. The survey and web view routes declare typed arguments through
     * MediaArgumentLambdas, so their back-stack entries carry parsed values.
     */
    private val navigation = (component.providerDUpper.get() as NavigationManager).also { navigation ->
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        navigation.navController = NavHostController(activity).apply {
            // The activity's lifecycle and view-model store back the back-stack entries that
            // onTheScreen later uses as ViewModelStoreOwners. ComposeNavigator must be registered
            // before the graph names composable destinations.
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "/welcome") {
                listOf("/welcome", "/emailLogin", "/passwordLogin", "/resetPassword/{email}", "/userNameSignup", "/home", "/surveySummary")
                    .forEach { composable(it) {} }
                composable(SurveyQuestionDestination.INSTANCE.route, listOf(navArgument("params", MediaArgumentLambdas(29)))) {}
                composable(WebViewRoute.INSTANCE.route, listOf("link", "title", "javaScriptEnabled", "retry", "ignoreErrors")
                    .mapIndexed { i, name -> navArgument(name, MediaArgumentLambdas(10 + i)) }) {}
            }
        }
    }

    /** Runs the main looper until the condition holds (the sign-in calls answer on other threads). */
    private fun until(state: () -> Any? = { null }, condition: () -> Boolean) {
        // Gives up after 20 seconds with an IllegalStateException naming the current route and
        // whatever state reports, so a stuck flow shows where it stopped. Each pass idles the main
        // looper, then sleeps 10 ms.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out on ${route()}, ${state()}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun route() = navigation.currentRoute()

    /** The view model of the current screen, made as its screen makes it (AppScreens: the route's arguments in its SavedStateHandle). */
    private inline fun <reified T : ViewModel> onTheScreen(crossinline create: CreationExtras.() -> T): T =
        ViewModelProvider(navigation.navController!!.currentBackStackEntry!!, viewModelFactory { initializer { create() } })[T::class.java]

    private fun login() = LoginViewModel(navigation, component.providerS1.get() as AuthRepository)

    private fun password() = UsernameSignupViewModel(
        component.providerCUpper.get() as Auth0Manager, navigation, component.providerIUpper.get() as UserRepository,
        component.providerH0.get() as AccountSessionManager, component.providerS0.get() as DeepLinkResolver,
        component.providerWUpper.get() as RemoteClient,
    )

    /**
     * Passes the address to the handler picked by 1, then invokes the one picked by 0 with no
     * argument; the tests rely on the address being set before that second call.
     */
    private fun LoginViewModel.submit(email: String) {
        LoginActionHandler(this, 1).invoke(email)
        DispatchAction(this, 0).invoke()
    }

    /**
     * The same order for the password screen: the text first, then the no-argument action.
     */
    private fun UsernameSignupViewModel.submit(password: String) {
        UsernameInputCallbacks(this, 1).invoke(password)
        PasswordAction(this, 0).invoke()
    }

    @Test
    fun theWelcomeScreenOpensTheEmailLoginAndTheTermsInTheWebViewer() {
        val welcome = WelcomeViewModel(app, navigation)
        welcome.onSkip()
        // onSkip leads to the e-mail login; until waits because the navigation may be posted to
        // the main looper.
        until { route() == "/emailLogin" }

        welcome.onConfirm()
        until { route() == WebViewRoute.INSTANCE.route }
        // Built on the web view's back-stack entry, so the SavedStateHandle holds link, title and
        // javaScriptEnabled from the route.
        val page = onTheScreen { WebViewModel(navigation, createSavedStateHandle()) }
        assertEquals("Terms of Service", page.title)
        assertEquals("https://mobile.example/terms-of-service.html", page.link)
        assertFalse(page.javaScriptEnabled)
    }

    @Test
    fun theStandInsUserLogsInWithHerPasswordAndAWrongOneShowsTheError() {
        login().submit("alex@example.com")
        until { route() == "/passwordLogin" }
        // The address has an account: the password screen logs in.
        assertTrue(CollectionUtils.rememberEmail)

        val password = password()
        password.submit("not-her-password")
        // The wrong password leaves the screen on /passwordLogin, with signupState as
        // NamedOpponent, the error state these tests look for.
        until { password.signupState.value is NamedOpponent }
        assertEquals("/passwordLogin", route())

        // The action picked by 3 clears the error: signupState is back to LoadDone at once, before
        // the right password is submitted.
        PasswordAction(password, 3).invoke()
        assertEquals(LoadDone.INSTANCE, password.signupState.value)
        password.submit("Punch-2026")
        // Signed in: the tenant's tokens are stored, and no error shows.
        val storage = (component.providerCUpper.get() as Auth0Manager).getCredentialsManager().storage
        until { storage.retrieveString("com.auth0.access_token") != null }
        // The account step loads her profile and goes on to the home screen.
        until({ password.signupState.value }) { route() == "/home" }
        assertFalse(password.signupState.value is NamedOpponent)
        val session = component.providerH0.get() as AccountSessionManager
        assertEquals("alex@example.com", session.userProfile.email)
        // Her id is the user's for the console and the sessions, not 0.
        assertEquals(session.userProfile.id, session.currentUserId())
        assertTrue(session.currentUserId() != 0)
    }

    @Test
    fun anEmptyOrWrongAddressOrShortPasswordShowsTheFieldsErrorAndAnUnknownAddressSignsUp() {
        val login = login()
        // A blank address gives TOO_SHORT and the incomplete one gives INVALID, both set
        // synchronously. After idling, the route is still /welcome, so neither submission
        // navigated.
        login.submit("  ")
        assertEquals(EmailError.TOO_SHORT, login.emailErrorState.value)
        assertTrue(login.errorVisible.value)
        login.submit("alex@example")
        assertEquals(EmailError.INVALID, login.emailErrorState.value)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("/welcome", route())

        login.submit("new.boxer@example.com")
        assertFalse(login.errorVisible.value)
        until { route() == "/passwordLogin" }
        // Unlike the known address in the other test, this one leaves rememberEmail false.
        assertFalse(CollectionUtils.rememberEmail)

        val password = password()
        password.submit("short")
        // A short password is rejected with nameError set while the submit control stays enabled.
        assertTrue(password.submitEnabled.value == true && password.nameError.value != null)
        // A new address with a long enough password signs up and goes on to choose a user name.
        password.submit("Uppercut-2026")
        until({ (password.signupState.value as? NamedOpponent)?.name }) { route() == "/userNameSignup" }
    }

    @Test
    fun theResetLinkIsSentForTheAddressAndAWrongAddressShowsTheError() {
        // Navigating with a concrete address fills the {email} argument, which EmailViewModel
        // reads from its SavedStateHandle into emailState.
        navigation.navigate("/resetPassword/alex@example.com")
        until { route() == "/resetPassword/{email}" }
        val reset = onTheScreen { EmailViewModel(navigation, component.providerCUpper.get() as Auth0Manager, createSavedStateHandle()) }
        assertEquals("alex@example.com", reset.emailState.value)

        ActionCallback(reset, 1).invoke("alex@")
        ResetPasswordAction(reset, 0).invoke()
        // After the incomplete address, submitting is true alongside the INVALID error.
        assertTrue(reset.submitting.value)
        assertEquals(EmailError.INVALID, reset.emailError.value)

        ActionCallback(reset, 1).invoke("alex@example.com")
        ResetPasswordAction(reset, 0).invoke()
        // Sent: the screen goes back to where the reset was asked for.
        until { route() == "/welcome" }
        assertEquals(LoadDone.INSTANCE, reset.statusState.value)
    }

    @Test
    fun theSurveysQuestionsComeInTurnAndTheLastGoesOnToTheSummary() {
        // Questions with only an id and a title. The holder's survey is set before navigating,
        // since the question view models read it from the holder.
        fun question(id: String) = SurveyQuestion(id, "Title $id", "", "", emptyList(), false)
        val holder = (component.providerI2.get() as SurveyHolder).apply {
            survey = Survey("s1", "onboarding", "About you", "", arrayListOf(question("goal"), question("level")))
        }
        // Params for question goal at index 0 of 2; the label is 1-based, so it reads Question 1
        // of 2.
        navigation.navigate(SurveyQuestionDestination.createRoute(SurveyQuestionParams("goal", 0, 2)))
        until { route() == SurveyQuestionDestination.INSTANCE.route }
        val first = onTheScreen { SurveyQuestionViewModel(navigation, holder, app, createSavedStateHandle()) }
        assertEquals("Question 1 of 2", first.orderLabel)
        assertEquals("goal", first.currentQuestion.id)
        assertFalse(first.hasPreviousQuestion)

        // The action picked by 1 goes to the next question. The route pattern stays the same, so
        // the wait checks that the params argument names level.
        SurveyIndexedAction(first, 1).invoke()
        until { navigation.navController!!.currentBackStackEntry!!.arguments?.getString("params")?.contains("level") == true }
        val second = onTheScreen { SurveyQuestionViewModel(navigation, holder, app, createSavedStateHandle()) }
        assertEquals("Question 2 of 2", second.orderLabel)
        assertTrue(second.hasPreviousQuestion)

        // On the last question, the same action leads to the summary route.
        SurveyIndexedAction(second, 1).invoke()
        until { route() == "/surveySummary" }
    }
}
