/*
 * Carries a Wi-Fi network name and password into the Wi-Fi connection screen.
 */
package com.cynenix.android.screen.lanvelin.connection.wifi

import com.squareup.moshi.JsonClass

object WifiConnectionDestination {
    @JsonClass(generateAdapter = true)
    data class Params(
        val wifiName: String,
        val password: String,
    )
}
