/*
 * Holds one network entry with a Moshi-generated adapter; withSelected builds a new instance
 * instead of mutating this one.
 */
package com.cynenix.base.model.network

import com.squareup.moshi.JsonClass
import app.model.status.SignalQuality

@JsonClass(generateAdapter = true)
data class WifiNetwork(
    val ssid: String,
    val signal: SignalQuality,
    val isPasswordRequired: Boolean,
    val isSelected: Boolean = false,
) {
    /**
     * Every other field carries over unchanged.
     */
    fun withSelected(selected: Boolean): WifiNetwork = WifiNetwork(
        ssid = ssid,
        signal = signal,
        isPasswordRequired = isPasswordRequired,
        isSelected = selected
    )
}
