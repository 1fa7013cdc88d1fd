/*
 * A stack of workouts decoded from JSON by the adapters below. featuredWorkout is worked out from
 * workouts when the object is built, and it is not a constructor parameter, so no JSON is read
 * into it or written from it.
 */
package com.cynenix.base.model.federation

import com.cynenix.base.model.WorkoutEquipment
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class Stack(
    val id: Int,
    val cmsId: String,
    val title: String? = null,
    val imageUrl: String? = null,
    val membersCompletedCount: Int? = null,
    val completedAt: LocalDate? = null,
    val workouts: List<Workout> = emptyList(),
) {
    /**
     * Prefers the first workout that needs trackers, else the first in the list; an empty workouts
     * list gives null.
     */
    val featuredWorkout: Workout? =
        workouts.find { it.requiresTrackers } ?: workouts.firstOrNull()

    /**
     * One entry in workouts. requiresTrackers, duration and equipment have no defaults, so any
     * decoder must supply them.
     */
    @JsonClass(generateAdapter = true)
    data class Workout(
        val id: Int,
        val title: String? = null,
        val imageUrl: String? = null,
        val levelKey: String? = null,
        val workoutTypeKey: String? = null,
        val trainerName: String? = null,
        val requiresTrackers: Boolean,
        val duration: Int,
        val equipment: List<WorkoutEquipment>
    )
}
