/*
 * Holds what an avatar display needs: an optional image URL and a gender.
 */
package app.avatar

import app.workout2.Gender2

data class AvatarViewState(
    val imageUrl: String?,
    val gender: Gender2,
)
