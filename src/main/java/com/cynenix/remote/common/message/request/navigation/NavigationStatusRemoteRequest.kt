/*
 * Only a request type, NAVIGATION_STATUS_REQUEST; the reply comes separately.
 */
package com.cynenix.remote.common.message.request.navigation

import app.remote4.RequestType
import remote.message.BaseRequestMessage

/**
 * Asks the console which screen it shows; it answers with a NavigationStatusRemoteMessage.
 */
class NavigationStatusRemoteRequest : BaseRequestMessage(RequestType.NAVIGATION_STATUS_REQUEST) {
    /**
     * Adds nothing; the request type is all this class sets.
     */
    override fun buildPayload() {}
}
