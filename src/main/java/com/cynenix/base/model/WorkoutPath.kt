/*
 * Describes a workout path: its identity and version, display texts, optional images, the current
 * user's progress and totals, and its chapters.
 */
package com.cynenix.base.model

import com.squareup.moshi.JsonClass

/**
 * Marked for Moshi code generation. Kotlin callers may omit the parameters given null defaults,
 * and chapters is a List<*> whose elements carry no static type.
 */
@JsonClass(generateAdapter = true)
data class WorkoutPath(
    @JvmField val id: Int,
    @JvmField val uuid: String,
    @JvmField val version: Int,
    @JvmField val name: String,
    @JvmField val description: String,
    @JvmField val descriptionDetail: String?,
    @JvmField val previouslyCompleted: Boolean?,
    @JvmField val imageUrl: String? = null,
    @JvmField val badgeImageUrl: String? = null,
    @JvmField val completionImageUrl: String? = null,
    @JvmField val userProgress: Int,
    @JvmField val userTotalRounds: Int?,
    @JvmField val userTotalPunches: Int?,
    @JvmField val totalWorkouts: Int? = null,
    @JvmField val completedWorkouts: Int? = null,
    @JvmField val chapters: List<*>
)
