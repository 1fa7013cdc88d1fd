/*
 * Events go to the info log as the name followed by the map's text and are skipped when quiet;
 * warnings always go to the warning log.
 */
package app.logging

import android.util.Log

/** The live workout's log under [tag]: its drill events with their parameters, and its warnings ([quiet] logs no events). */
class Logger(val tag: String, private val quiet: Boolean) {
    fun event(name: String, params: Map<String, Any?>) {
        if (!quiet) Log.i(tag, "$name $params")
    }

    fun warn(message: String) {
        Log.w(tag, message)
    }
}
