/*
 * Drives console activation through the started app. A loopback console is found and connected,
 * then the activation view model checks the account against the test backend. In one test the
 * membership is active and the console is told to reload the account; in the other the backend is
 * stopped, the account stays unpaid and the customer dashboard opens in the browser. After each
 * test the connections are closed and the console is stopped.
 */
package app.account

import android.content.Context
import android.content.Intent
import android.net.nsd.NsdManager
import android.os.Looper
import app.console3.ConsoleService
import app.filter.NavigationManager
import app.injection.AppModule
import app.injection2.AppComponent
import app.profile5.UserProfileRepository
import app.remote3.RemoteClient
import app.sync.ConsoleStatusChecker
import backend.StandIns
import com.cynenix.android.R
import com.cynenix.android.app.App
import com.cynenix.android.app.find
import com.cynenix.android.app.awaitUntil
import com.cynenix.android.app.WithTheStandIns
import console.device.LoopbackConsole
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The console's activation (/paywall, /paywallBottomSheet) on the started app, with the backend's and the console's stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ConsoleActivationTest : WithTheStandIns() {
    private val app = RuntimeEnvironment.getApplication() as App
    private val component = app.generatedComponent() as AppComponent
    /**
     * The console starts with the test object and waits until it is up, so every test gets its own
     * console.
     */
    private val console = LoopbackConsole("CONSOLE-7").startAndWait()
    /**
     * This is the same console service the app uses, so the view model and the connection share
     * its state.
     */
    private val service = component.providerP0.get() as ConsoleService

    @After
    fun tearDown() {
        (component.providerWUpper.get() as RemoteClient).closeConnections()
        console.stop()
    }

    /** The view model as AppScreens.paywall builds it. */
    private fun activation() = ActivationViewModel(
        AppModule.provideApplication(component.companionFactory),
        component.providerDUpper.get() as NavigationManager,
        component.providerKUpper.get() as UserProfileRepository,
        service,
        component.providerM0.get() as ConsoleStatusChecker,
    )

    private fun connectTheConsole() {
        (component.providerWUpper.get() as RemoteClient).find(console)
        // Waits for both the connection and a non-null error state before the view model is built.
        awaitUntil("connected") { service.isConnected.value && service.errorState.value != null }
    }

    @Test
    fun checkingTheAccountFindsTheMembershipActiveAndTheConsoleLoadsTheAccountAgain() {
        connectTheConsole()
        val activation = activation()
        // No profile loaded yet: the account shows unpaid, on the connected console.
        assertEquals(BadgeType.UNPAID, activation.status.value)
        // The serial number is read from the connected console.
        assertEquals("CONSOLE-7", activation.serialNumber)

        // The check sets UPDATING at once and resolves asynchronously.
        activation.onCheckAccountStatusClick()
        assertEquals(BadgeType.UPDATING, activation.status.value)
        awaitUntil("paid") { activation.status.value == BadgeType.PAID }
        // Paid shows the account-updated title and the check icon.
        assertEquals(R.string.title_account_updated, activation.titleRes.value)
        assertEquals(R.drawable.ic_console_check, activation.iconRes.value)
        // The account's membership is active: the console is told to load the account (user 1) again.
        awaitUntil("the console reloads the account") { console.accountReloads.isNotEmpty() }
        // Exactly one reload, for user 1.
        assertEquals(listOf<Int?>(1), console.accountReloads.toList())
    }

    @Test
    fun aCheckThatCannotReachTheAccountStaysUnpaidAndTheDashboardOpens() {
        connectTheConsole()
        val activation = activation()
        // The backend stops answering: the check ends unpaid, and the console is told nothing.
        standIns.stop()
        // The backend is restarted in finally, so later tests and teardown have one even if this
        // check fails.
        try {
            activation.onCheckAccountStatusClick()
            assertEquals(BadgeType.UPDATING, activation.status.value)
            awaitUntil("unpaid again") { activation.status.value == BadgeType.UNPAID }
        } finally {
            standIns = StandIns.start(0, 0)
        }
        // Unpaid falls back to the activation title and the warning icon.
        assertEquals(R.string.title_console_activation, activation.titleRes.value)
        assertEquals(R.drawable.ic_warning, activation.iconRes.value)
        // No reload request reached the console.
        assertTrue(console.accountReloads.isEmpty())

        // Unpaid, the user pays on the customer dashboard: the browser opens it.
        activation.onOpenCustomerDashboardClick()
        // Robolectric records the dashboard's view intent instead of launching it.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://members.example/", intent.dataString)
    }
}
