/*
 * Holds a marketing card's optional image URL and deeplink, usable wherever a ShelfItem is
 * expected.
 */
package com.cynenix.base.model.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import shelves.ShelfItem

@JsonClass(generateAdapter = true)
data class MarketingCard(
    @Json(name = "img_url") val imgUrl: String?,
    @Json(name = "deeplink") val deepLink: String?
) : ShelfItem
