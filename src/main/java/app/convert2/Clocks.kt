package app.convert2

import android.os.SystemClock

/** The clocks that timed animations read. */
object Clocks {
    /** The system's uptime clock, in milliseconds. */
    @JvmField
    val systemClock: () -> Long = { SystemClock.uptimeMillis() }
}
