/*
 * Tests DateTimeUtil's date formatting and parsing under controlled time zones. An ISO date must
 * not shift a day west of UTC, and formatDateOrToday names today only when asked and given
 * resources. parseDateInZone accepts an offset form and a millisecond UTC form, and returns null
 * for other text.
 */
package util

import android.app.Application
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.ZoneId
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateTimeUtilTest {
    @Test
    fun isoDateKeepsTheCalendarDayWestOfUtc() {
        // The default zone is global JVM state, so it is saved here and restored in finally.
        val saved = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"))
            assertEquals("2024-03-05", DateTimeUtil.formatIsoDate(LocalDate.of(2024, 3, 5)))
        } finally {
            TimeZone.setDefault(saved)
        }
    }

    @Test
    fun todayIsNamedOnlyWhenAskedAndResourcesGiven() {
        val resources = RuntimeEnvironment.getApplication().resources
        val today = LocalDate.now()
        assertEquals("Today", DateTimeUtil.formatDateOrToday(today, true, resources))
        // Without resources the today flag has no effect, and the result equals the plain format.
        assertEquals(DateTimeUtil.formatDateOrToday(today, false, resources), DateTimeUtil.formatDateOrToday(today, true, null))
        // A day other than today gets the short numeric form even when today is asked for.
        assertEquals("3/05/24", DateTimeUtil.formatDateOrToday(LocalDate.of(2024, 3, 5), true, resources))
    }

    @Test
    fun zonedParseFallsBackToMillisAndGivesNullOnGarbage() {
        val utc = ZoneId.of("UTC")
        assertEquals(LocalDate.of(2024, 1, 5), DateTimeUtil.parseDateInZone("2024-01-05T10:00:00+0000", utc))
        // 01:00 UTC is still the previous evening in New York, so the date moves back a day.
        assertEquals(LocalDate.of(2024, 1, 4), DateTimeUtil.parseDateInZone("2024-01-05T01:00:00.000UTC", ZoneId.of("America/New_York")))
        // Text matching neither form gives null instead of throwing.
        assertNull(DateTimeUtil.parseDateInZone("yesterday", utc))
    }
}
