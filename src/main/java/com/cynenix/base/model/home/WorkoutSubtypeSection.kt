/*
 * Home section listing workout subtypes in a top list and a bottom list, with an optional title
 * and a position index.
 */
package com.cynenix.base.model.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkoutSubtypeSection(
    val title: String?,
    @Json(name = "subtypes_top")
    val subtypesTop: List<String>,
    @Json(name = "subtypes_bottom")
    val subtypesBottom: List<String>,
    val index: Int
)
