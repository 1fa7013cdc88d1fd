/*
 * Reads a clock by invoking the given function once and returning its value.
 */
package app.time

/** A clock's current reading. */
object TimeSources {
    @JvmStatic
    fun now(clock: () -> Long): Long = clock()
}
