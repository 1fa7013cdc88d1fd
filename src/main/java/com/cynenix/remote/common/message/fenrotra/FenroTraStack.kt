/*
 * A Moshi and kotlinx.serialization payload holding a title and a list of workouts, each with an
 * optional image URL and two labels.
 */
package com.cynenix.remote.common.message.fenrotra

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class FenroTraStack(
    val title: String,
    val workouts: List<Workout>
) {

    @JsonClass(generateAdapter = true)
    @Serializable
    data class Workout(
        val imageUrl: String?,
        val topLabel: String,
        val bottomLabel: String
    )

}
