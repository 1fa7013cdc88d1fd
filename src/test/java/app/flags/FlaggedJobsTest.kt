/*
 * Runs the app on routes that only open when a flag is on. Four flags are set on the backend once
 * before the class, and each test waits until the app's FeatureFlags has loaded them. Each test
 * then starts an activity at a route, clicks a labelled row or button through ScreenReader, idles,
 * and checks the route that the NavigationManager reached.
 */
package app.flags

import android.bluetooth.BluetoothManager
import android.content.Context
import app.console.setup.HardwareType
import app.dialogs.TalbeRexRoute
import app.injection2.AppComponent
import app.profile5.UserProfileRepository
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheBackendAndTheSplashHeld
import com.cynenix.android.app.awaitUntil
import com.cynenix.android.screen.talberex.TalbeRexParams
import com.cynenix.base.model.user.UserProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The jobs that only a feature flag opens, on their routes from the program's start, with the flags served by the
 * backend's stand-in (GET /api/features/KEY, which the app's FeatureFlags loads as it is made).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class FlaggedJobsTest : WithTheBackendAndTheSplashHeld(pausedFrames = true) {
    companion object {
        @BeforeClass
        @JvmStatic
        fun serveTheFlags() {
            // Set in @BeforeClass, so the four flags are on the backend before any test's app
            // component, and with it FeatureFlags, is created.
            listOf("annual_upgrade", "companion_paywall", "multiple_consoles", "pro_workouts").forEach { standIns.backend.flags[it] = true }
        }
    }

    /** The screens read their flags as they are made: the flags are loaded first. */
    @Before
    fun awaitTheFlags() {
        val flags = ((RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent).providerG0.get() as FeatureFlags
        // ProWorkouts becoming true shows that the served values have arrived; the other three are
        // taken as loaded along with it.
        awaitUntil("the served flags") { flags.getBooleanFeature(FeatureFlag.ProWorkouts) }
    }

    @Test
    fun theSettingsAnnualUpgradeRowOpensTheUpgrade() {
        val activity = startAt("/settings")
        assertTrue(ScreenReader.click(activity, "Upgrade to annual"))
        ScreenReader.idle()
        assertEquals("/annualUpgrade", activity.navigationManager.currentRoute())
    }

    /** A user without a plan: the console's access is locked and the activation opens instead of the workout. */
    @Test
    fun aClassicTrackersStartWithoutAPlanStopsOnTheConsoleActivation() {
        val context = RuntimeEnvironment.getApplication()
        // Enables the shadowed Bluetooth adapter before the classic-tracker route starts.
        shadowOf((context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        // Workout 101 on classic trackers; TalbeRexRoute builds the route string from these
        // params.
        val params = TalbeRexParams(101, false, false, 15, trainerId = 1, selectedHardware = HardwareType.CLASSIC_TRACKERS, navigationSource = "test")
        val activity = startAt(TalbeRexRoute.createRoute(params))
        awaitUntil("the setup and its bot") { ScreenReader.idle(1); "Opponent: Bot" in ScreenReader.texts(activity) }
        // The backend's first user, whose plan is active (the paywall's bottom sheet), is loaded; the user is one without.
        val profiles = ((context as App).generatedComponent() as AppComponent).providerKUpper.get() as UserProfileRepository
        // The profile is replaced only after the load has filled it, so the load cannot overwrite
        // the replacement.
        awaitUntil("the profile") { profiles.profileState.value != null }
        profiles.profileState.value = UserProfile()
        assertTrue(ScreenReader.click(activity, "Start"))
        ScreenReader.idle()
        // The route carries query arguments, so only its prefix is checked; the full route serves
        // as the failure message.
        assertTrue(activity.navigationManager.currentRoute()!!, activity.navigationManager.currentRoute()!!.startsWith("/paywallActivation?"))
    }

    @Test
    fun theConsoleSettingsConsolesRowOpensTheConsolesSheet() {
        val activity = startAt("/consoleSettings")
        assertTrue(ScreenReader.click(activity, "Consoles"))
        ScreenReader.idle()
        // The current route is the destination's pattern, with its placeholder left unfilled.
        assertEquals("/multipleConsolesBottomSheet?source={source}", activity.navigationManager.currentRoute())
    }

    @Test
    fun theConsoleDevToolsOfferProWorkouts() {
        val activity = startAt("/consoleDevTools")
        assertTrue(ScreenReader.click(activity, "Pro workouts"))
        ScreenReader.idle()
        assertEquals("/proLaunch", activity.navigationManager.currentRoute())
    }
}
