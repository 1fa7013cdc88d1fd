/*
 * Wraps another Insets and reports an edge's value only when that edge's bit is set in sides,
 * otherwise 0. Left and right map to different bits depending on layout direction, while top and
 * bottom use fixed bits.
 */
package app.dispatch

class SidedInsets(
    @JvmField val wrapped: Insets,
    @JvmField val sides: Int,
) : Insets {

    override fun getLeft(density: m3.c_2, dir: m3.m_2): Int {
        // In Ltr, left uses bit 4 and right uses bit 8; otherwise left uses 1 and right uses 2. So
        // sides 0x05 reports left in both directions and right in neither.
        val addToLeft = if (dir == m3.m_2.Ltr) 4 else 1
        return if (addToLeft and sides != 0) wrapped.getLeft(density, dir) else 0
    }

    override fun getBottom(density: m3.c_2): Int = if (sides and 0x20 != 0) wrapped.getBottom(density) else 0

    override fun getRight(density: m3.c_2, dir: m3.m_2): Int {
        val addToRight = if (dir == m3.m_2.Ltr) 8 else 2
        return if (addToRight and sides != 0) wrapped.getRight(density, dir) else 0
    }

    override fun getTop(density: m3.c_2): Int = if (sides and 0x10 != 0) wrapped.getTop(density) else 0

    /**
     * Equality and hashCode both depend only on wrapped and sides, so they stay consistent with
     * each other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SidedInsets &&
                wrapped == other.wrapped &&
                sides == other.sides
    }

    override fun hashCode(): Int {
        var result = wrapped.hashCode()
        result = 31 * result + sides.hashCode()
        return result
    }

    override fun toString(): String {
        val sidesString = buildString {

            fun addSide(value: Int, name: String) {

                // A side is named only when all of its bits are set in sides, not just some of
                // them.
                if (sides and value == value) {
                    SideAlignment.appendSide(name, this)
                }
            }

            addSide(SideAlignment.SIDE_START, "Start")
            addSide(SideAlignment.SIDE_LEFT, "Left")
            addSide(0x10, "Top")
            addSide(SideAlignment.SIDE_END, "End")
            addSide(SideAlignment.SIDE_RIGHT, "Right")
            addSide(0x20, "Bottom")
        }
        return "($wrapped only WindowInsetsSides($sidesString))"
    }
}
