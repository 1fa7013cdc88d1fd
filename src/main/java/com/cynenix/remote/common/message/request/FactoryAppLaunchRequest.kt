/*
 * Declares a request of type FACTORY_APP_LAUNCH_REQUEST with no fields of its own and an empty
 * payload step.
 */
package com.cynenix.remote.common.message.request

import com.squareup.moshi.JsonClass
import app.remote4.RequestType
import remote.message.BaseRequestMessage

/**
 * Request to launch the Factory App
 */
@JsonClass(generateAdapter = true)
class FactoryAppLaunchRequest : BaseRequestMessage(RequestType.FACTORY_APP_LAUNCH_REQUEST) {

    override fun buildPayload() {}
}
