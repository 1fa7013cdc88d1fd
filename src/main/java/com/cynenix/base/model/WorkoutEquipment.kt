/*
 * Describes one piece of workout equipment read from JSON, where only filterTag may be null.
 */
package com.cynenix.base.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkoutEquipment(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val iconUrl: String,
    @JvmField val filterTag: String?
)
