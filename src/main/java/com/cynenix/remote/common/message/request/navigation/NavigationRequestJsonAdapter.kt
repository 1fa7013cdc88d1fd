/*
 * Moshi writes each Screen as its key and reads a key back to its constant.
 */
package com.cynenix.remote.common.message.request.navigation

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import remote.Screen

/**
 * Console screens travel as their keys ("welcome", "talbeRex", "pro"...), not as constant names.
 */
object NavigationRequestJsonAdapter {
    @ToJson
    fun toJson(screen: Screen): String = screen.key

    /**
     * An unknown key throws, failing the whole parse.
     */
    @FromJson
    fun fromJson(key: String): Screen =
        Screen.values().firstOrNull { it.key == key } ?: throw IllegalArgumentException("Unknown console screen: $key")
}
