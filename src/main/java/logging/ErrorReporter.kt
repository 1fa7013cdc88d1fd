/*
 * Passes any caught Throwable straight to Bugsnag.notify and adds no metadata of its own.
 */
package logging

import com.bugsnag.android.Bugsnag

/** Reports a handled error to the crash reporter (Bugsnag, started by BaseApplication). */
object ErrorReporter {
    fun report(error: Throwable) {
        Bugsnag.notify(error)
    }
}
