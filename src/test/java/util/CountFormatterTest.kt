/*
 * Checks where CountFormatter.formatCompactCount switches from grouped whole numbers to
 * one-decimal values with a K, M or B unit.
 */
package util

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountFormatterTest {
    @Test
    fun compactCountsGroupThousandsThenUseOneDecimalWithUnit() {
        assertEquals("999", CountFormatter.formatCompactCount(999))
        assertEquals("9,500", CountFormatter.formatCompactCount(9_500))
        // 12,345 is above the grouping range, so it is shown in thousands with one decimal.
        assertEquals("12.3K", CountFormatter.formatCompactCount(12_345))
        // 999,960 would round to 1000.0K, so the unit moves up and the result is 1.0M.
        assertEquals("1.0M", CountFormatter.formatCompactCount(999_960))
        assertEquals("1.2M", CountFormatter.formatCompactCount(1_250_000))
        assertEquals("1.5B", CountFormatter.formatCompactCount(1_500_000_000))
    }
}
