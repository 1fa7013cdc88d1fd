/*
 * Holds one chapter of a workout path: an optional title, subtitle and completion flag, plus its
 * workout summaries.
 */
package com.cynenix.base.model

import com.squareup.moshi.JsonClass
import app.workout2.WorkoutSummary

@JsonClass(generateAdapter = true)
data class WorkoutPathChapter(
    val title: String?,
    val subtitle: String?,
    val isCompleted: Boolean?,
    val workouts: List<WorkoutSummary>
)
