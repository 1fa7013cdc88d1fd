package app.status

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Each StatusFlags property reads one bit of a tracker's status byte, starting from bit 0. The two
 * bytes here set complementary bits among the low five, while the three high bits set in the first
 * byte must not change any result.
 */
class StatusFlagsTest {
    @Test
    fun aTrackersStatusByteIsReadBitByBitFromTheLowestAndTheHighBitsAreIgnored() {
        // 0b1111_0101 sets bits 0, 2 and 4, so charging, imuValid and clockValid are true. Bits 5
        // to 7 are set too, yet change nothing.
        val flags = StatusFlags(0b1111_0101.toByte())
        assertEquals(
            listOf(true, false, true, false, true),
            listOf(flags.charging, flags.inCharger, flags.imuValid, flags.batterySafe, flags.clockValid)
        )
        // 0b0000_1010 sets only bits 1 and 3, which gives inCharger and batterySafe.
        val others = StatusFlags(0b0000_1010.toByte())
        assertEquals(
            listOf(false, true, false, true, false),
            listOf(others.charging, others.inCharger, others.imuValid, others.batterySafe, others.clockValid)
        )
    }
}
