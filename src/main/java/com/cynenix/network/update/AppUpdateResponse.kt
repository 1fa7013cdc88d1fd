/*
 * Holds an update-check response from JSON: a version string, a mandatory flag, and a nested
 * object read from the "package" key.
 */
package com.cynenix.network.update

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppUpdateResponse(
    val appVersion: String,
    val mandatory: Boolean,
    @Json(name = "package")
    val otaPackage: OtaPackage
) {
    @JsonClass(generateAdapter = true)
    data class OtaPackage(
        val url: String
    )
}
