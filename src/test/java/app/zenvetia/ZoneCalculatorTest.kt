/*
 * Checks ZoneCalculator.zoneFor, which turns a heart rate and an age into a ZenveTiaState. The
 * state holds the rate as text, a zone from 1 to 5 (or -1 when none can be given), the progress
 * within that zone, and a flag that is false in these cases only for a null rate.
 */
package app.zenvetia

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZoneCalculatorTest {
    @Test
    fun heartRateFallsIntoAZoneOfTheAgeBasedMaximum() {
        // Age 40: maximum 180; 135 bpm is 75 %, halfway through zone 3.
        assertEquals(ZenveTiaState("135", 3, 0.5f, true), ZoneCalculator.zoneFor(135, 40))
        // Under 60 % is zone 1, with progress clamped at 0 below the 50 % threshold.
        assertEquals(ZenveTiaState("60", 1, 0f, true), ZoneCalculator.zoneFor(60, 40))
        // Above the maximum stays zone 5 with full progress; the maximum is never under 60.
        assertEquals(ZenveTiaState("200", 5, 1f, true), ZoneCalculator.zoneFor(200, 190))
    }

    @Test
    fun missingRateOrAgeGivesNoZone() {
        assertEquals(ZenveTiaState(null, -1, 0f, false), ZoneCalculator.zoneFor(null, 40))
        // An age of 0 gives no zone but still keeps the rate's text.
        assertEquals(ZenveTiaState("120", -1, 0f, true), ZoneCalculator.zoneFor(120, 0))
    }
}
