/*
 * Holds the home screen greeting text and its hidden flag, both optional.
 */
package com.cynenix.base.model.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GreetingHomeSection(
    val greeting: String?,
    @Json(name = "is_hidden") val isHidden: Boolean?
)
