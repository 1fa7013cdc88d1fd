/*
 * Writes each error to the Android log under a fixed tag and then passes it to the app's exception
 * reporter.
 */
package tracing

import android.util.Log
import app.logging.BreadcrumbLogger

/**
 * A tagged logger for errors: each is written to the log under the tag and reported to Bugsnag.
 */
class TraceLogger(private val tag: String, private val flags: Int, private val verbose: Boolean) {

    fun logError(throwable: Throwable) {
        Log.e(tag, throwable.message, throwable)
        // Reporting comes after local logging, so the log line is already written if the report
        // call throws.
        BreadcrumbLogger.reportException(throwable)
    }

    /** The drill code's name for [logError]. */
    fun e(throwable: Throwable) = logError(throwable)
}
