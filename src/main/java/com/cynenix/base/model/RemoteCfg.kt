/*
 * Carries one required integer, minVersionCode, which RemoteCfgJsonAdapter reads and writes.
 */
package com.cynenix.base.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteCfg(
    val minVersionCode: Int
)
