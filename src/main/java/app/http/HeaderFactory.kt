/*
 * Turns a list of EdgeAdapter name/value pairs into OkHttp Headers, adding them in list order.
 */
package app.http

import model.EdgeAdapter
import okhttp3.Headers
import support.SetupUpdateContinuation

object HeaderFactory {
    @JvmField
    val lazyDefault = lazy(SetupUpdateContinuation(15))

    @JvmStatic
    fun fromPairs(pairs: List<EdgeAdapter>): Headers {
        val builder = Headers.Builder()
        // Repeated names stay as separate entries because add appends instead of replacing.
        for (pair in pairs) {
            val name = pair.name
            val value = pair.value
            // Validates the name and value and stores the trimmed value.
            builder.add(name, value)
        }
        return builder.build()
    }
}
