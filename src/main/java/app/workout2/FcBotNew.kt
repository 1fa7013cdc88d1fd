/*
 * Serializable record of a bot's id, flags, texts, difficulty level and two image URLs; locked
 * defaults to false.
 */
package app.workout2

import kotlinx.serialization.Serializable

@Serializable
public data class FcBotNew(
    val id: String,
    val enabled: Boolean,
    val locked: Boolean = false,
    val name: String,
    val description: String?,
    val biography: String?,
    val difficultyLevel: Int,
    val imageUrl: String,
    val fullBodyImageUrl: String,
)
