/*
 * A single-method interface, so a lambda can turn each broadcast into any value, null included.
 */
package app.broadcast

import android.content.Context
import android.content.Intent

/** Turns a received broadcast into the value that the receiver's channel carries. */
fun interface IntentSource {
    fun transform(context: Context, intent: Intent): Any?
}
