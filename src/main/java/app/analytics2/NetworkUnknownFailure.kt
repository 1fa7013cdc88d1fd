/*
 * Records an unknown network failure with an optional URL and exception.
 */
package app.analytics2

import java.net.URL

data class NetworkUnknownFailure( val uri: URL?,  override val cause: Exception?) : SetupUpdateContinuation() {
    override fun toString(): String = "NetworkUnknown(uri=$uri, cause=$cause)"
}
