/*
 * Holds a workout filter: an identifier, a limit and a required list of workout ids.
 */
package com.cynenix.base.model.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeWorkoutFilterResponse(
    val identifier: String,
    val limit: Int,
    @Json(name = "workout_ids") val workoutIds: List<Int>
)
