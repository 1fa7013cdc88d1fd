/*
 * Base request message whose ID can be set only once; subclasses build the payload and may narrow
 * the target screens.
 */
package remote.message

import app.remote4.RequestType
import remote.Screen

import com.cynenix.remote.common.message.RemoteMessage

abstract class BaseRequestMessage(type: RequestType) : RemoteMessage(type) {
    var requestId: String = "-1"
        set(value) {
            // "-1" means unset, so the first other value sticks and any later set throws, while
            // setting "-1" keeps it open.
            if (field == "-1") {
                field = value
            } else {
                throw IllegalStateException("Request ID is already set")
            }
        }

    /** The console screens this request is meant for; empty for any screen. */
    open val messageTypes: List<Screen> = emptyList()

    @JvmName("assignRequestId")
    fun setRequestId(value: String) {
        requestId = value
    }

    abstract fun buildPayload()
}
