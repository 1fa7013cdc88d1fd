package com.cynenix.base.model

import com.squareup.moshi.JsonClass

/**
 * Id, firstName, lastName and photoUrl are required. MiddleName defaults to null and isActive to
 * false when absent.
 */
@JsonClass(generateAdapter = true)
data class WorkoutTrainer(
    public val id: Int,
    public val firstName: String,
    public val lastName: String,
    public val middleName: String? = null,
    public val nickName: String?,
    public val photoUrl: String,
    public val isActive: Boolean = false
) {
    /** The nickname under the name the trainer card (app/ui/workout/TrainerCards.kt) reads (written new). */
    val nickname: String? get() = nickName
}
