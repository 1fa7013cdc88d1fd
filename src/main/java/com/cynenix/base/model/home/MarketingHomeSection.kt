/*
 * Home-screen section model holding a list of marketing cards and a position index.
 */
package com.cynenix.base.model.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingHomeSection(
    @Json(name = "cards") val cards: List<MarketingCard>,
    val index: Int
)
