/*
 * Checks the annual upgrade confirmation view model against the application's own dependency graph
 * under Robolectric. Its five collaborators come from the generated component's providers, so the
 * view model sees the same objects the running app wires up. The test first reads the prices,
 * texts and initial purchase state. It then subscribes to the analytics tracker's event flow
 * before tracking an event, so the emission cannot be missed. Finally it calls the subscription
 * service's annual upgrade directly and expects a failed result.
 */
package app.membership

import analytics.AnalyticsTracker
import analytics.NativeNavigationAnalyticsEvent
import app.filter.NavigationManager
import app.injection2.AppComponent
import app.injection2.BaseApplication
import app.profile5.UserProfileRepository
import app.remote3.RemoteClient
import com.cynenix.android.app.App
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import subscription.SubscriptionService

/**
 * The annual upgrade's confirmation sheet, its view model built from the application component as ServiceProvider's
 * case 4 builds it. Billing stays unpaid: nothing serves the membership function, so an upgrade fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AnnualUpgradeViewModelTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun setTheKeys() {
            System.setProperty("cynenix.prod.bugsnagApiKey", "0123456789abcdef0123456789abcdef")
            System.setProperty("cynenix.prod.analyticsWriteKey", "local")
        }
    }

    /**
     * Koin keeps one global context per process, so it is stopped after each test to let the next
     * test's application start its own.
     */
    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theSheetShowsThePlanReportsItsStepsAndAnUpgradeStaysUnpaid() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // The component is the concrete generated type, and each provider's get() is cast to the
        // type the view model's constructor takes.
        val component = (app as BaseApplication).generatedComponent() as AppComponent
        val analytics = component.providerT.get() as AnalyticsTracker
        val vm = AnnualUpgradeViewModel(
            component.providerDUpper.get() as NavigationManager, component.providerL1.get() as SubscriptionService,
            component.providerKUpper.get() as UserProfileRepository, analytics, component.providerWUpper.get() as RemoteClient, app,
        )
        // The expected figures are consistent: 390.00 / 12 = 32.50, set against 39.00 before the
        // discount.
        assertEquals(listOf("$390.00", "$39.00", "$32.50"), listOf(vm.totalPrice, vm.priceBeforeDiscount, vm.priceAfterDiscount))
        assertEquals("Confirm to save" to "Confirm annual membership", app.getString(vm.titleState.value) to app.getString(vm.buttonTextState.value))
        // No purchase has been attempted yet, so the state is still READY.
        assertEquals(SessionEventHandler.READY, vm.purchaseState.value)

        // UNDISPATCHED runs the collector at once, up to its first suspension, so it starts
        // subscribing before the event is tracked.
        val tracked = async(start = CoroutineStart.UNDISPATCHED) { analytics.events.filterIsInstance<NativeNavigationAnalyticsEvent>().first() }
        // A shared flow only delivers emissions made after a collector subscribes, so the test
        // polls every 10 ms, for up to 5 s, until a subscriber is counted.
        withTimeout(5_000) { while (analytics.events.subscriptionCount.value < 1) delay(10) }
        // The anonymous event supplies only a name and a screen id.
        vm.trackEvent(object : NativeNavigationEvent {
            override val name = "confirmingUpgrade"
            override val screenId = "upgradeMembership"
        })
        val event = withTimeout(5_000) { tracked.await() }
        // The view model wraps the given event: the sheet's own screen name and id 131 come first,
        // and the event's name and screenId become context and contextId.
        assertEquals(listOf("upgradeMembershipActionSheet", 131, "confirmingUpgrade", "upgradeMembership"),
            listOf(event.screenName, event.screenId, event.context, event.contextId))

        // The upgrade returns a Result instead of throwing, and it fails here because billing has
        // nothing to call.
        assertTrue(vm.subscriptionService.upgradeToAnnual("cus_0001").isFailure)
    }
}
