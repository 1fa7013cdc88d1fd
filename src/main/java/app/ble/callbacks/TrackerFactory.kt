/*
 * Holds a context, a coroutine scope and a logger tagged TrackerFactoryBle, and declares no
 * methods.
 */
package app.ble.callbacks

import android.content.Context
import app.logging.BreadcrumbLogger
import kotlinx.coroutines.CoroutineScope

class TrackerFactory(
    private val context: Context,
    private val scope: CoroutineScope
) {
    private val log = BreadcrumbLogger("TrackerFactoryBle")
}
