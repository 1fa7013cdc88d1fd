/*
 * Base class that holds each message's RequestType, marked with the JSON key type.
 */
package com.cynenix.remote.common.message

import com.squareup.moshi.Json
import app.remote4.RequestType

open class RemoteMessage(
    @Json(name = "type")
    val type: RequestType
)
