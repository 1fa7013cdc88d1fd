package remote.message

import app.remote4.RequestType

import com.cynenix.remote.common.message.RemoteMessage

abstract class BaseRequestMessage(type: RequestType) : RemoteMessage(type) {
    /**
     * "-1" marks an unset ID; an actual value of "-1" would leave it settable again.
     */
    private var requestId: String = "-1"

    fun setRequestId(value: String) {
        // The ID may be set once; a second call throws.
        if (this.requestId == "-1") {
            this.requestId = value
        } else {
            throw IllegalStateException("Request ID is already set")
        }
    }

    abstract fun buildPayload()
}
