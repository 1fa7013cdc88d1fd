/*
 * Holds the home hero banner: title, subtitle, button label and an index, all required.
 */
package com.cynenix.base.model.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeroHomeSection(
    val title: String,
    val subtitle: String,
    @Json(name = "button_title") val buttonTitle: String,
    val index: Int
)
