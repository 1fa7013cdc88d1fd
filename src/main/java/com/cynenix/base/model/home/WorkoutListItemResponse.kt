/*
 * Response model for one shelf entry in a workout list. Title, index and both hidden flags have
 * defaults, while type and homeWorkoutFilter must come from JSON.
 */
package com.cynenix.base.model.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.shelves.ShelfType

@JsonClass(generateAdapter = true)
data class WorkoutListItemResponse(
    val title: String = "",
    val type: ShelfType,
    val index: Int = 0,
    val isTitleHidden: Boolean = false,
    val isHidden: Boolean = false,
    @Json(name = "home_workout_filter")
    val homeWorkoutFilter: HomeWorkoutFilterResponse
)
