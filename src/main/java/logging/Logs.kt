/*
 * Writes to logcat only when loggingEnabled is set and RefreshHandler.current is non-null, taking
 * each call's priority from a table lookup instead of fixing it per method. Also generates random
 * UUID strings and offers a return-or-create helper.
 */
package logging

import android.util.Log
import core.LogPriorityMappings
import core.RefreshHandler
import java.util.concurrent.Callable
import util.DrillInfoCompanion

object Logs {
    @JvmField
    var loggingEnabled: Boolean = false

    @JvmStatic
    fun logDebug(tag: String?, message: String?) {
        if (loggingEnabled && RefreshHandler.current != null) {
            // The looked-up code picks the priority: 1 error, 2 warn, 3 info, 4 debug, and 5 or
            // anything else verbose.
            when (LogPriorityMappings.cases[DrillInfoCompanion.ordinalOf(4)]) {
                1 -> Log.e(tag, message, null)
                2 -> Log.w(tag, message, null)
                3 -> Log.i(tag, message, null)
                4 -> Log.d(tag, message, null)
                5 -> Log.v(tag, message, null)
                else -> Log.v(tag, message, null)
            }
        }
    }

    @JvmStatic
    fun logInfo(tag: String?, message: String?) {
        if (loggingEnabled && RefreshHandler.current != null) {
            when (LogPriorityMappings.cases[DrillInfoCompanion.ordinalOf(3)]) {
                1 -> Log.e(tag, message, null)
                2 -> Log.w(tag, message, null)
                3 -> Log.i(tag, message, null)
                4 -> Log.d(tag, message, null)
                5 -> Log.v(tag, message, null)
                else -> Log.v(tag, message, null)
            }
        }
    }

    @JvmStatic
    fun randomUuid(): String {
        var uuid = ""
        val r = java.util.Random()
        for (i in 0..35) {
            val n: Int = r.nextInt(16)
            val c = "xxxxxxxx-xxxx-4xxx-yxxx-xxxxxxxxxxxx"[i]
            if (c == 'x') {
                uuid += Integer.toHexString(n)
            } else if (c == 'y') {
                // Keeps two random bits and sets the high one, so a 'y' slot is 8 to b; for
                // example, n=13 gives 13 and 3 = 1, or 8 = 9.
                uuid += Integer.toHexString(n and 0x3 or 0x8)
            } else {
                uuid += c
            }
        }
        return uuid
    }

    @JvmStatic
    fun getOrCreate(value: Any?, factory: Callable<*>): Any? {
        // Nothing is stored, so the factory runs again on every call with a null value, and any
        // exception it throws comes back wrapped in RuntimeException.
        if (value != null) {
            return value
        }
        try {
            return factory.call()
        } catch(ex: Exception) {
            throw RuntimeException("lazyGet: factory threw an exception", ex)
        }
    }
}
