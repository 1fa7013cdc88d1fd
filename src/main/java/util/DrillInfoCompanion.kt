/*
 * Turns 1-based level numbers into 0-based ordinals: level 1 gives 0, level 5 gives 4.
 */
package util

/** Gives the ordinal of log level n (1 error .. 5 verbose) for core.LogPriorityMappings. */
object DrillInfoCompanion {
    @JvmStatic
    fun ordinalOf(level: Int): Int = level - 1
}
