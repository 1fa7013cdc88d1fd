/*
 * Checks that EventDispatcher hands a dispatched event to a collector of its events flow, and that
 * send wraps an OnboardingStep in an OnboardingGuideAppEvent that a collector of eventFlow
 * receives.
 */
package app.events

import android.app.Application
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventDispatcherTest {
    @Test
    fun dispatchedEventsReachCollectorsAndOnboardingStepsGoWrapped() = runBlocking {
        val bus = EventDispatcher()
        // UNDISPATCHED runs the collector until it suspends in first(), so it is already waiting
        // when the event is dispatched and the check does not rely on the flow replaying it.
        val first = async(start = CoroutineStart.UNDISPATCHED) { bus.events.first() }
        bus.dispatch(PartnerSelectedAppEvent(7))
        assertEquals(PartnerSelectedAppEvent(7), withTimeout(5_000) { first.await() })

        val second = async(start = CoroutineStart.UNDISPATCHED) { bus.eventFlow.first() }
        bus.send(OnboardingStep.goals)
        assertEquals(OnboardingGuideAppEvent(OnboardingStep.goals), withTimeout(5_000) { second.await() })
    }
}
