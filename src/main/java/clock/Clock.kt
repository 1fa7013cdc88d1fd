/*
 * Declares one method returning milliseconds, letting each implementation supply the time.
 */
package clock

/** A source of wall-clock time in milliseconds. */
interface Clock {
    fun currentTimeMillis(): Long
}
