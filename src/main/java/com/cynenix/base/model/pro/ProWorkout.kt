/*
 * Describes a workout as a Moshi-serializable data class; videoUrl and routineData default to
 * null, and only routineData can be reassigned after creation.
 */
package com.cynenix.base.model.pro

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProWorkout(
    val id: Int,
    val title: String,
    val trainer: String,
    val description: String,
    @Json(name = "video_url") val videoUrl: String? = null,
    @Json(name = "routine_file") val routineFile: String,
    var routineData: String? = null
)
