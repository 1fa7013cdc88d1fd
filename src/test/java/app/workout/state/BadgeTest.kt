package app.workout.state

import org.junit.Assert.assertEquals
import org.junit.Test

/** The workout screens' badge: its type decides its size and outline. */
class BadgeTest {
    @Test
    fun typeOneIsOutlinedAndNarrowOthersFilled() {
        val outlined = Badge(1, "3", "min")
        assertEquals(listOf(24, 18, true, 1), listOf(outlined.height, outlined.width, outlined.outlined, outlined.type))
        val filled = Badge(2, "3", null)
        assertEquals(listOf(28, 24, false, 2), listOf(filled.height, filled.width, filled.outlined, filled.type))
    }
}
