/*
 * Public profile data in which every field has a default, so its adapter can build it from JSON
 * that lacks any key.
 */
package com.cynenix.base.model

import com.squareup.moshi.JsonClass
import app.workout2.Gender2 as Gender

@JsonClass(generateAdapter = true)
data class UserPublicProfile (
    val id: Int = -1,
    val username: String = "",
    val gender: Gender = Gender.UNKNOWN,
    val profilePictureSmall: String? = null,
    val profilePictureMedium: String? = null,
    val profilePictureLarge: String? = null,
)
