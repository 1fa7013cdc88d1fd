/*
 * Holds an HTTP response's status, body stream and headers, and reports whether it carries JSON.
 */
package app.network

import java.io.InputStream
import java.util.Locale
import java.util.TreeMap

data class ServerResponse(
    val statusCode: Int,
    val body: InputStream,
    val headers: TreeMap<String, List<String>>
) {

    val isJsonContent: Boolean
        get() {
            // Lowercasing keys makes the header lookup case-insensitive.
            val normalized = headers.mapKeys { it.key.lowercase(Locale.getDefault()) }
            return normalized["content-type"]?.any { it.contains("application/json", ignoreCase = true) } == true
        }
}
