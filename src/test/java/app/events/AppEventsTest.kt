package app.events

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppEventsTest {
    @Test
    fun eventsCompareByTheirPayload() {
        assertEquals(PartnerSelectedAppEvent(7), PartnerSelectedAppEvent(7))
        assertNotEquals(PartnerSelectedAppEvent(7), PartnerSelectedAppEvent(8))
        assertEquals("PartnerSelectedAppEvent(userId=7)", PartnerSelectedAppEvent(7).toString())
        assertEquals(DeeplinkAppEvent(DeeplinkEvent(uri = "fc://home")), DeeplinkAppEvent(DeeplinkEvent("fc://home")))
    }
}
