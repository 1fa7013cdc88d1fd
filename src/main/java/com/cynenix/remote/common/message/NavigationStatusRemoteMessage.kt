/*
 * Carries one required string, screenKey, and fixes the inherited type to
 * RequestType.NAVIGATION_STATUS.
 */
package com.cynenix.remote.common.message

import com.squareup.moshi.JsonClass
import app.remote4.RequestType

@JsonClass(generateAdapter = true)
data class NavigationStatusRemoteMessage(
    val screenKey: String,
) : RemoteMessage(type = RequestType.NAVIGATION_STATUS)
