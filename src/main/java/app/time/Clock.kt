/*
 * An interface whose implementations return one Long reading per call, in milliseconds.
 */
package app.time

/** A source of monotonic time in milliseconds since boot. */
interface Clock {
    fun uptimeMillis(): Long
}
