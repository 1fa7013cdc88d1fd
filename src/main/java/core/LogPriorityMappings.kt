/*
 * A fixed table: ordinal 0 gives case 1, and ordinal 4 gives case 5.
 */
package core

/**
 * The switch table that logging.Logs reads by log level ordinal: level n (1 error .. 5 verbose)
 * stands at ordinal n - 1 and maps to case n.
 */
object LogPriorityMappings {
    @JvmField
    val cases: IntArray = IntArray(5) { it + 1 }
}
